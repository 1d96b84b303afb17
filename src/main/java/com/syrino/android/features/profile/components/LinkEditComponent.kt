/*
 * Edits one personal link. render copies the model's title and URL into the input fields, and
 * isValidUrl checks what is typed right now. PersonalLinkComponent is another name for the same
 * class.
 */
package com.syrino.android.features.profile.components

import android.content.Context
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import app.actions2.DispatchingFunction
import com.syrino.android.R
import com.syrino.android.databinding.ComponentLinkEditBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/** The editor of one personal link: its title and address fields. */
class LinkEditComponent(context: Context, override val model: LinkEditModel) : BaseComponent<LinkEditModel>(context) {
    @Suppress("UNCHECKED_CAST")
    val binding by lazy(DispatchingFunction(this, 11) as () -> ComponentLinkEditBinding)

    override fun onCreateView(): View = LayoutInflater.from(viewContext).inflate(R.layout.component_link_edit, null, false)

    /**
     * Reads the input field, not the model, and needs the whole text to match Patterns.WEB_URL.
     */
    val isValidUrl get() = Patterns.WEB_URL.matcher(binding.linkUrlInput.text).matches()

    /**
     * Overwrites whatever the member had typed.
     */
    override fun render() {
        binding.linkTitleInput.setText(model.title)
        binding.linkUrlInput.setText(model.url)
    }
}

typealias PersonalLinkComponent = LinkEditComponent
