package com.syrino.android.ui.components

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.callbacks.SwitchingCallback
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.ui.components.todo.base.BaseComponent
import org.jsoup.Jsoup

class HtmlBlocksComponent(context: Context, override val model: String) : BaseComponent<String>(context) {
    var linkCallback: MNBiConsumer<HtmlBlocksComponent, String>? = null

    override fun onCreateView(): View = LinearLayout(viewContext).apply { orientation = LinearLayout.VERTICAL }

    override fun render() {
        val column = rootView as LinearLayout
        column.removeAllViews()
        for (link in Jsoup.parse(model).select("a:has(img)")) {
            val image = ImageComponent(viewContext, link.selectFirst("img")!!.attr("src"))
            image.renderAndPopulate()
            image.rootView.setOnClickListener { SwitchingCallback(link, this, 5).accept(image) }
            column.addView(image.rootView)
        }
    }
}

class ImageComponent(context: Context, override val model: String) : BaseComponent<String>(context) {
    override fun onCreateView(): View = ImageView(viewContext)

    override fun render() {
        rootView.tag = model
    }
}
