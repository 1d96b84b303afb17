/*
 * Shows a BadgeBarModel as one Compose row: the title in the title style, then each badge string
 * as a one-line chip on a rounded, border-coloured background. The whole row takes both a click
 * and a long click.
 */
package com.syrino.android.ui.compose.components.badgebar

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel

/** A titled row of the badges a member holds. */
data class BadgeBarModel(val title: MNString, val badges: List<String> = emptyList())

/**
 * combinedClickable is experimental in Compose foundation, hence the opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BadgeBarComponent(model: BadgeBarModel, onClick: () -> Unit, onLongClick: () -> Unit) {
    /**
     * Clickable comes before padding in the modifier chain, so taps on the padding count too.
     */
    Row(
        Modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick, onClick = onClick).padding(MNTheme.spaces.spacing150),
        Arrangement.spacedBy(MNTheme.spaces.spacing100),
        Alignment.CenterVertically
    ) {
        TextComponent(TextModel(model.title, MNTheme.colors.charcoal), MNTheme.newTypography.titleSmall)
        // An empty list leaves just the title.
        model.badges.forEach {
            // Background comes before padding, so the colour also fills the padding around each
            // chip's text.
            TextComponent(
                TextModel(MNString.fromString(it), MNTheme.colors.charcoal, maxLines = 1),
                MNTheme.newTypography.bodySmall,
                Modifier.background(MNTheme.colors.border, RoundedCornerShape(MNTheme.radii.small))
                    .padding(MNTheme.spaces.spacing100, MNTheme.spaces.spacing050)
            )
        }
    }
}
