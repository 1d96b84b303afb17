/*
 * Lays out an optional title above a wrapping row that holds a header followed by one cell per
 * item. The title and its top spacer appear only for a non-null, non-blank title. The gap before
 * the row is always added.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel
import themecolors.titleTextColor

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowWithTitleContent(
  title: MNString?,
  items: Collection<Any?>,
  header: @Composable () -> Unit,
  itemContent: @Composable (Any?) -> Unit,
) {
    // The safe call yields null for a null title, and comparing with true treats that the same as
    // blank.
    if (title?.isNotBlank() == true) {
      Spacer(modifier = Modifier.padding(top = MNTheme.spaces.spacing050))
      TextComponent(
        model = TextModel(
          richText = title,
          color = MNTheme.titleTextColor()
        ),
        style = MNTheme
          .newTypography
          .bodySmall,
      )
    }

    Spacer(modifier = Modifier.padding(top = MNTheme.spaces.spacing100))

    FlowRow(
      horizontalArrangement = Arrangement.spacedBy(MNTheme.spaces.spacing100),
      verticalArrangement = Arrangement.spacedBy(MNTheme.spaces.spacing100)
    ) {
      // The header is a child of the FlowRow, so it wraps together with the items.
      header()
      items.forEach {
        // Wrapping each item in a Box makes it one flow child even if itemContent emits several
        // nodes.
        Box()
        {
          itemContent(it)
        }
      }
    }
}
