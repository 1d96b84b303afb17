package com.syrino.android.ui.compose.components.textfield

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import com.syrino.android.app.models.strings.MNString

class TextFieldModel(
    val label: MNString,
    val description: MNString,
    val placeholder: MNString,
    val state: MutableState<TextFieldState>,
    val onChange: (CharSequence) -> Unit,
    val maxCharacters: Int?,
)

@Composable
fun TextFieldComponent(model: TextFieldModel) {
    val context = LocalContext.current
    val state = model.state.value
    TextField(
        state.text.toString(),
        { if (it.length <= (model.maxCharacters ?: it.length)) { state.setTextAndPlaceCursorAtEnd(it); model.onChange(it) } },
        label = { Text(model.label.get(context)) },
        placeholder = { Text(model.placeholder.get(context)) },
        supportingText = { Text(model.description.get(context)) },
    )
}
