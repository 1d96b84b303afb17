/*
 * Lays out a title bar inside one column padded by the caller. The column holds a full-width row
 * of start, middle and end slots, then the bottom slot, then a divider. Here the model only
 * decides the shadow; the divider colour arrives as a parameter.
 */
package com.syrino.android.ui.compose.components.title

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.lambda.DispatchingLambda

/** The slots in a row over [bottomContent] and a line in the accent [color]. */
@Composable
fun TitleComponentContent(
    padding: PaddingValues,
    bottomContent: @Composable () -> Unit,
    model: TitleModel,
    color: Color,
    startContent: @Composable RowScope.() -> Unit,
    middleContent: @Composable RowScope.() -> Unit,
    endContent: @Composable RowScope.() -> Unit
) {
    // The shadow is applied before the padding, so the 4 dp shadow follows the column's outer
    // bounds, padding included. With elevation off, the 0 dp shadow draws nothing.
    Column(Modifier.shadow(if (model.elevationEnabled) 4.dp else 0.dp).padding(padding)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            startContent()
            // The middle row takes weight 1, so it gets all the width left after the start and end
            // slots are measured, which pushes the end slot to the far edge.
            Row(Modifier.weight(1f)) { middleContent() }
            endContent()
        }
        bottomContent()
        Divider(Modifier.semantics(properties = DispatchingLambda(28) as SemanticsPropertyReceiver.() -> Unit), color = color)
    }
}
