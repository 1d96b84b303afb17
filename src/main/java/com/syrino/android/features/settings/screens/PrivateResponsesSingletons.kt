/*
 * Holds reusable composable lambdas: one shows the private responses note as text inside a lazy
 * list item, another shows an edit icon with no content description.
 */
package com.syrino.android.features.settings.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.syrino.android.R

object `ComposableSingletons$PrivateResponsesScreenKt` {
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = { Text(stringResource(R.string.private_responses_note)) }
    val `lambda-2`: @Composable () -> Unit = { Icon(Icons.Filled.Edit, contentDescription = null) }
    /**
     * The same lambda object as lambda-2, not a copy.
     */
    val `lambda-3` = `lambda-2`
}
