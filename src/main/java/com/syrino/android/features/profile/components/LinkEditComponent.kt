package com.syrino.android.features.profile.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.doAfterTextChanged
import app.actions2.DispatchingFunction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.databinding.ComponentLinkEditBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The editor of one personal link: its title and address fields, and a remove button. */
class LinkEditComponent(context: Context, override val model: LinkEditModel) : BaseComponent<LinkEditModel>(context) {
    @Suppress("UNCHECKED_CAST")
    val binding by lazy(DispatchingFunction(this, 11) as () -> ComponentLinkEditBinding)

    private var editsFollowed = false

    override fun onCreateView(): View = LayoutInflater.from(viewContext).inflate(R.layout.component_link_edit, null, false)

    /** Shows the model's link; what the member types goes back into the model. */
    override fun render() {
        if (!editsFollowed) {
            binding.linkTitleInput.doAfterTextChanged { model.title = it.toString() }
            binding.linkUrlInput.doAfterTextChanged { model.url = it.toString() }
            editsFollowed = true
        }
        if (binding.linkTitleInput.text.toString() != model.title) binding.linkTitleInput.setText(model.title)
        if (binding.linkUrlInput.text.toString() != model.url) binding.linkUrlInput.setText(model.url)
        binding.removeButton.setOnClickListener { MNCallback.safeInvoke(model.onRemove) }
    }
}
