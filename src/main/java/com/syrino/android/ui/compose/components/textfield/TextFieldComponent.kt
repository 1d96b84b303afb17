/*
 * Renders a Material 3 text field whose text lives in a TextFieldState held in the model's
 * MutableState. The label, placeholder and supporting text are MNStrings resolved in the current
 * context. Each edit is checked against maxCharacters. An accepted edit is written into the state
 * with the cursor at the end and then reported to onChange. With a limit set, a trailing counter
 * shows the characters left.
 */
package com.syrino.android.ui.compose.components.textfield

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import app.lambda.DispatchingLambda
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
        trailingIcon = model.maxCharacters?.let { max ->
            { AnimatedContent("${max - state.text.length}", transitionSpec = DispatchingLambda(19) as AnimatedContentTransitionScope<String>.() -> ContentTransform) { Text(it) } }
        },
    )
}
