/*
 * The delivered value is ignored, so an answer of any type takes the same step. Only the mode
 * fixed at construction decides the step, and it always acts on the one fragment held for the
 * callback's whole life.
 */
package tableofcontents

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.features.course.screens.TableOfContentsFragment
import java.io.Serializable

/**
 * A table of contents request's answer (contents.TableOfContentsCallback is this class): mode 1
 * records that the member has seen the contents; any other mode shows the contents again.
 */
class TableOfContentsCallback(private val fragment: TableOfContentsFragment, private val mode: Int) : MNConsumer<Any?>, Serializable {
    override fun acceptThrows(value: Any?) {
        if (mode == 1) fragment.contentsSeen = true else fragment.renderContents(false)
    }
}
