/*
 * Holds a composable lambda that shows the empty-notifications string as one lazy list item.
 */
package com.syrino.android.features.notifications.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syrino.android.R

object `ComposableSingletons$NotificationFragmentKt` {
    val `lambda-3`: @Composable LazyItemScope.() -> Unit = { Text(stringResource(R.string.notifications_empty)) }
}
