/*
 * Renders a badge bar for one person as a composable body that Compose calls with a composer and
 * change flags. When the flags and composer allow, it skips to the end of its group; otherwise it
 * draws the bar, wrapped in trace events only while tracing is in progress. A short tap does
 * nothing, and a long press launches a coroutine in the given scope that opens the person's badge
 * list through BadgeListNavigator.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.syrino.android.data.models.Person
import com.syrino.android.ui.compose.components.badgebar.BadgeBarComponent
import com.syrino.android.ui.compose.components.badgebar.BadgeBarModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BadgeBarContent(
    val model: BadgeBarModel,
    val scope: CoroutineScope,
    val person: Person
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The body runs unless the low two bits of changed equal 2 and the composer is skipping.
        // For example, changed = 6 gives 6 and 3 = 2, so a skipping composer jumps to the group
        // end, while changed = 5 gives 1 and always recomposes.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -960478884,
                    changed,
                    -1,
                    "com.syrino.android.features.profile.screens.Badges.<anonymous>.<anonymous> (PersonScreen.kt:1329)",
                )
            }
            val content: @Composable () -> Unit = {
            BadgeBarComponent(
                model.copy(model.title),
                onClick = {},
                onLongClick = {
                    scope.launch {
                        // navigate suspends while it sends on the navigation bus, so it must run
                        // inside the coroutine launched from the long press.
                        BadgeListNavigator(person).navigate()
                    }
                },
            )
            }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, changed)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
