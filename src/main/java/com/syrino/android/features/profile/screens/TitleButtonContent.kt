/*
 * Renders a small primary button inside a row slot, padded at its end and labelled with the
 * fragment's edit string. The click action is remembered per fragment, so recompositions reuse one
 * ButtonClickAction until the fragment instance changes. It skips to the group end when the change
 * flags and composer allow, and it brackets the drawing with trace events only while tracing is in
 * progress.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.syrino.android.R
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.ui.compose.components.button.SimpleButtonComponent
import com.syrino.android.ui.compose.components.button.SimpleButtonModel
import com.syrino.android.ui.compose.components.button.SimpleButtonSize
import com.syrino.android.ui.compose.components.button.SimplePrimaryButtonStyle

class TitleButtonContent(
    val fragment: ProfileEditFragment
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // The mask here is 0x11, which is 17, and the body is skipped only when changed and 17
        // equals 16 while the composer is skipping. For example, changed = 16 can skip, but
        // changed = 17 gives 17 and always runs.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2005625573,
                    changed,
                    -1,
                    "com.syrino.android.features.profile.screens.ProfileEditFragment.TitleComponentSlot.<anonymous>.<anonymous> (ProfileEditFragment.kt:190)",
                )
            }
            // The end padding uses the theme's spacing150 token, which keeps the button off the
            // row's trailing edge.
            val content: @Composable () -> Unit = { Box(
                Modifier.padding(
                    end = MNTheme.spaces.spacing150,
                ),
            ) {
                SimpleButtonComponent(
                    SimpleButtonModel(
                        fragment.resolveString(R.string.edit),
                        onClick = remember(fragment) { ButtonClickAction(fragment, 9) },
                    ),
                    SimplePrimaryButtonStyle(SimpleButtonSize.Small),
                )
            } }
            // Runs the body with the same composer and change flags this call received.
            @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit)(composer, changed)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
