/*
 * A notification's id and text, with a composable that shows the text.
 */
package com.syrino.android.data.json

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class NotificationData(val id: String = "", val text: String = "") {
    @Composable
    fun InteractiveContent() = Text(text)
}
