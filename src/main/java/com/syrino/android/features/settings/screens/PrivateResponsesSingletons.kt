package com.syrino.android.features.settings.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object `ComposableSingletons$PrivateResponsesScreenKt` {
    val `lambda-2`: @Composable () -> Unit = { Icon(Icons.Filled.Edit, contentDescription = null) }
    val `lambda-3` = `lambda-2`
}
