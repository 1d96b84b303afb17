/*
 * Holds a root view with its avatar_description text and spinner_view child, both found by id in
 * bind, which throws at once when either is absent from the tree.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.syrino.android.R

class ComponentAvatarDetailBinding private constructor(private val root: View, val avatarDescription: TextView, val spinnerView: View) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic fun bind(view: View) = ComponentAvatarDetailBinding(view, view.findViewById(R.id.avatar_description)!!, view.findViewById(R.id.spinner_view)!!)
    }
}
