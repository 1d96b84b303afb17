package app.spaces.selection

import com.syrino.android.features.content.posts.global.components.SpaceSelectionModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Takes each space picked on the new-post screen: a new one is kept in [lastSpaceSelection] and
 * closes the picker. [scope] and [completion] are the compiler's captures of the lambda this class
 * stands for; collectLatest runs it in its own coroutine, so they go unused.
 */
class SpaceSelectionHandler(
    private val lastSpaceSelection: Ref.ObjectRef<Any?>,
    @Suppress("unused") private val scope: CoroutineScope,
    private val model: SpaceSelectionModel,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        if (value == lastSpaceSelection.element) return
        lastSpaceSelection.element = value
        model.screen.selectingSpace = false
    }
}
