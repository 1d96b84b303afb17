/*
 * Holds a shared composable lambda that shows an indeterminate circular progress indicator inside
 * a lazy list item.
 */
package com.syrino.android.ui.compose.components.infiniteloading

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

object `ComposableSingletons$InfiniteLoadingComponentKt` {
    val `lambda-3`: @Composable LazyItemScope.() -> Unit = { CircularProgressIndicator() }
}
