/*
 * Builds the post composer's view in code and keeps it in step with its draft. Text edits are
 * debounced: each change removes the pending content task and posts it again 500 ms later, so the
 * task runs once after typing pauses. render dims the whole view while the model is busy and shows
 * how many assets the draft has as a plural string.
 */
package com.syrino.android.features.content.composer.component

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import com.facebook.appevents.ondeviceprocessing.b
import com.syrino.android.R
import com.syrino.android.extensions.gone
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The post composer: its draft's text and how many assets it holds. Its uploads end with its view. */
class ComposerComponent(context: Context, override val model: ComposerComponentModel) : BaseComponent<ComposerComponentModel>(context) {
    val subscriptionContext: SubscriptionHandler get() = this
    private lateinit var views: ComposerBinding
    /**
     * This is built once on first use, so removeCallbacks always finds the same Runnable that was
     * posted. A fresh instance on each edit would leave the earlier posts pending.
     */
    private val contentTask by lazy { b(model.draftPost, this, 29) }

    /**
     * Throws until onCreateView has assigned views.
     */
    fun binding() = views

    override fun onCreateView(): View {
        views = ComposerBinding(viewContext)
        views.contentEditText.doAfterTextChanged {
            views.root.removeCallbacks(contentTask)
            views.root.postDelayed(contentTask, 500)
        }
        return views.root
    }

    override fun render() {
        val count = model.draftPost.assets.size
        rootView.alpha = if (model.isBusy) 0.5f else 1f
        // The count is passed twice, once to pick the plural form and once as the format argument;
        // for example, 1 picks the singular text.
        views.attachments.text = viewContext.resources.getQuantityString(R.plurals.composer_attachments, count, count)
    }
}

class ComposerBinding(context: Context) {
    val attachments = TextView(context)
    val contentEditText = MentionEditText(context)
    /**
     * The link spinner starts hidden.
     */
    val linkSpinner = ProgressBar(context).apply { gone() }
    val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(attachments)
        addView(contentEditText)
        addView(linkSpinner)
    }
}

class MentionEditText(context: Context) : AppCompatEditText(context) {
    /**
     * Throws if text is null. Otherwise it turns the editable's spans into HTML, with each line as
     * its own paragraph.
     */
    val textWithMentionAnchors: String get() = Html.toHtml(text!!, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
}
