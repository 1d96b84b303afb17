package com.syrino.android.ui.compose.components.textfield

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import com.syrino.android.app.models.strings.MNString

/** A labelled text field over [state]; [onChange] gets each edit, refused past [maxCharacters]. */
class TextFieldModel(
    val label: MNString,
    val description: MNString,
    val placeholder: MNString,
    val state: MutableState<TextFieldState>,
    val onChange: (CharSequence) -> Unit,
    val maxCharacters: Int? = null,
)

@Composable
fun TextFieldComponent(model: TextFieldModel) {
    val context = LocalContext.current
    val state = model.state.value
    TextField(
        value = state.text.toString(),
        onValueChange = { text ->
            if (model.maxCharacters == null || text.length <= model.maxCharacters) {
                state.setTextAndPlaceCursorAtEnd(text)
                model.onChange(text)
            }
        },
        label = { Text(model.label.get(context)) },
        placeholder = { Text(model.placeholder.get(context)) },
        supportingText = { Text(model.description.get(context)) },
    )
}
