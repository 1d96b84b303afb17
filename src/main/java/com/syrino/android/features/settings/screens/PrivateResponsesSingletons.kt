package com.syrino.android.features.settings.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The content lambdas of PrivateResponsesScreen.kt that capture nothing: the edit icons. */
object `ComposableSingletons$PrivateResponsesScreenKt` {
    @JvmField val `lambda-2`: @Composable () -> Unit = { Icon(Icons.Filled.Edit, contentDescription = null) }
    @JvmField val `lambda-3`: @Composable () -> Unit = { Icon(Icons.Filled.Edit, contentDescription = null) }
}
