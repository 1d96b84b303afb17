package com.syrino.android.ui.components

import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.syrino.android.R
import com.syrino.android.extensions.updateConstraints
import com.syrino.android.features.chat.fragments.ChatFragmentLambda
import com.syrino.android.ui.components.todo.base.BaseComponent

/** [subtitleAlignment] 1 puts the subtitle beside the title, any other below it. */
class LinkModel(val title: String, val subtitle: String = "", val subtitleAlignment: Int = 0) {
    fun hasSubtitle() = subtitle.isNotEmpty()
}

/** A link between its start and end views: its title, and its subtitle where the model puts it. */
class LinkComponent(context: Context, override val model: LinkModel) : BaseComponent<LinkModel>(context) {
    private val ids = intArrayOf(R.id.link_start, R.id.link_end, R.id.link_title, R.id.link_subtitle)

    override fun onCreateView() = ConstraintLayout(viewContext).apply { ids.forEach { addView(TextView(context).apply { id = it }) } }

    override fun render() = (rootView as ConstraintLayout).run {
        findViewById<TextView>(R.id.link_title)!!.text = model.title
        findViewById<TextView>(R.id.link_subtitle)!!.text = model.subtitle
        updateConstraints(ChatFragmentLambda(this@LinkComponent, 18))
    }

    fun resolveDimen(resId: Int) = viewContext.resources.getDimensionPixelSize(resId)
}
