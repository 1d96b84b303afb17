/*
 * Watches a SpaceSelectionModel through a snapshot flow built from a PromoCardTask and passes each
 * emission to a SpaceSelectionHandler.
 */
package app.spaces.selection

import androidx.compose.runtime.snapshotFlow

import com.syrino.android.features.content.posts.global.components.SpaceSelectionModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

import kotlin.jvm.internal.Ref

import tasks.PromoCardTask

suspend fun CoroutineScope.SpaceSelectionCollector(model: SpaceSelectionModel) {
    // State shared with the handler across emissions
    val lastSpaceSelection = Ref.ObjectRef<Any?>()

    // collectLatest cancels the handler's unfinished work for the previous value whenever a newer
    // one arrives.
    snapshotFlow(PromoCardTask(model, 28))
        .collectLatest(SpaceSelectionHandler(lastSpaceSelection, this, model, null))
}
