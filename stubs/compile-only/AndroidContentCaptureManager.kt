// Compile-only stand-in for Compose UI's AndroidContentCaptureManager (minified); pom.xml deletes its class.
package androidx.compose.ui.contentcapture

import androidx.collection.IntObjectMap
import androidx.collection.MutableIntObjectMap
import androidx.compose.ui.platform.*
import androidx.compose.ui.semantics.SemanticsNode

/**
 * This class is abstract and bodiless, for compiling only; Compose's AndroidContentCaptureManager
 * is a concrete class.
 */
internal abstract class AndroidContentCaptureManager {
    abstract val a: AndroidComposeView
    abstract val isEnabled: Boolean
    abstract val currentSemanticsNodes: IntObjectMap<SemanticsNodeWithAdjustedBounds>
    abstract val n: MutableIntObjectMap<SemanticsNodeCopy>
    abstract var o: SemanticsNodeCopy
    abstract var p: Boolean

    abstract fun b(node: SemanticsNode, previous: SemanticsNodeCopy)

    abstract fun c(id: Int, text: String)

    abstract fun d(node: SemanticsNode, previous: SemanticsNodeCopy)
}
