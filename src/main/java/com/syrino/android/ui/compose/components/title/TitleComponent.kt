/*
 * Maps the model's color style to three colors, draws a Surface with the first two as background
 * and content color, and hands the third, the model, the padding and the four content slots to
 * TitleComponentContent. A small helper draws a padded icon for previews.
 */
package com.syrino.android.ui.compose.components.title

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.app.theme.StaticColors
import com.syrino.android.ui.compose.components.icon.IconComponent
import com.syrino.android.ui.compose.components.icon.IconModel

/**
 * Positions in the colors list are fixed: index 0 is the background, 1 the content color and 2 the
 * color passed on, so each branch must list exactly three in that order.
 */
@Composable
fun TitleComponent(
    model: TitleModel,
    modifier: Modifier = Modifier,
    startContent: @Composable RowScope.() -> Unit = `ComposableSingletons$TitleComponentKt`.`lambda-1`,
    middleContent: @Composable RowScope.() -> Unit = `ComposableSingletons$TitleComponentKt`.`lambda-2`,
    endContent: @Composable RowScope.() -> Unit = `ComposableSingletons$TitleComponentKt`.`lambda-3`,
    padding: PaddingValues = PaddingValues(all = 0.dp),
    bottomContent: @Composable () -> Unit = `ComposableSingletons$TitleComponentKt`.`lambda-4`
)
{
    // Background, content and accent colors for each style
    val colors = when (model.colorStyle)
    {
        ColorStyle.LIGHT -> listOf(StaticColors.white, StaticColors.grey1, StaticColors.grey6)
        ColorStyle.DARK -> listOf(StaticColors.grey2, StaticColors.white, StaticColors.grey2)
        // SEMANTIC reads MNTheme at composition, so it follows the active theme rather than fixed
        // values.
        ColorStyle.SEMANTIC -> listOf(MNTheme.colors.surface, MNTheme.colors.semanticColor, MNTheme.colors.border)
        // TRANSPARENT keeps whatever content color the enclosing composition provides.
        ColorStyle.TRANSPARENT -> listOf(StaticColors.blackAlpha0, LocalContentColor.current, StaticColors.blackAlpha0)
    }

    // The semantics call is chained after the caller's modifier, so the caller's modifiers come
    // first.
    Surface(
        modifier = modifier.semantics { isContainer = true },
        color = colors[0],
        contentColor = colors[1]
    ) {
        TitleComponentContent(
            padding = padding,
            bottomContent = bottomContent,
            model = model,
            color = colors[2],
            startContent = startContent,
            middleContent = middleContent,
            endContent = endContent
        )
    }
}

@Composable
internal fun iconForPreview(iconId: Int)
{
    // Uses the given icon id with MNString.EMPTY as title and 8dp padding on all sides.
    IconComponent(
        model = IconModel(
            icon = iconId,
            title = MNString.EMPTY
        ), modifier = Modifier.padding(all = 8.dp)
    )
}
