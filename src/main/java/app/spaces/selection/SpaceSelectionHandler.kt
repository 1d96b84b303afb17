/*
 * A suspend function object that acts on a space pick only when it differs from the last pick,
 * which is kept in a shared Ref.
 */
package app.spaces.selection

import com.syrino.android.features.content.posts.global.components.SpaceSelectionModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** A new pick closes the picker; [scope] and [completion] go unused. */
class SpaceSelectionHandler(
    private val lastSpaceSelection: Ref.ObjectRef<Any?>,
    scope: CoroutineScope,
    private val model: SpaceSelectionModel,
    completion: Continuation<Unit>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        if (value == lastSpaceSelection.element) return
        // The pick is stored before the picker closes, so the next repeat of this value is
        // skipped.
        lastSpaceSelection.element = value
        model.selectingSpace = false
    }
}
