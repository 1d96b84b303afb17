/*
 * Composables that draw a titled header, its description and a flowing row of items. The header
 * row is shared with other callers through HeaderText.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel
import themecolors.titleTextColor

@Composable
fun <T> FlowRowWithTitle(
    label: MNString, description: MNString, initialValue: Collection<T>, itemRenderer: @Composable (T) -> Unit, componentModifier: @Composable () -> Unit
) = Column {
    // The header sits spacing200 below whatever comes before it.
    HeaderText(label, MNTheme.spaces.spacing200, componentModifier)
    // The content gives items back untyped, so each item is cast back to T before it reaches
    // itemRenderer; the cast is unchecked and fails only where an item is used as the wrong type.
    @Suppress("UNCHECKED_CAST")
    FlowRowWithTitleContent(description, initialValue, {}, { itemRenderer(it as T) })
}

@Composable
fun HeaderText(text: MNString, topPadding: Dp, modifier: @Composable () -> Unit) =
    Row(Modifier.padding(top = topPadding)) {
        // The weight of 1f lets the title take all the width that the trailing slot leaves free.
        TextComponent(TextModel(text, MNTheme.titleTextColor()), MNTheme.newTypography.titleSmall, Modifier.weight(1f))
        modifier()
    }
