/*
 * Holds a Compose TextFieldState, so the typed text lives with the model.
 */
package com.syrino.android.ui.components.search

import androidx.compose.foundation.text.input.TextFieldState

/** A search bar's state: the text typed so far. */
class SearchModel {
    val textFieldState = TextFieldState()
}
