/*
 * Wraps any view as a ViewBinding with no child lookups, so bind never fails; unlike the other
 * bindings, bind lacks @JvmStatic, so Java callers reach it through Companion.
 */
package com.syrino.android.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** A view built in code, as a binding. */
class RootBinding private constructor(private val view: View) : ViewBinding {
    override fun getRoot() = view

    companion object {
        fun bind(view: View) = RootBinding(view)
    }
}

/**
 * All these aliases name this one class, so each of them exposes only its root view.
 */
typealias ComponentEventRsvpBinding = RootBinding
typealias ComponentItemPreviewCardBinding = RootBinding
typealias ComponentMiniEventCardBinding = RootBinding
typealias ComponentPollPercentageLayoutBinding = RootBinding
typealias ComponentProductListItemBinding = RootBinding
typealias ComponentQuizAnswerBinding = RootBinding
typealias ComponentStackedAvatarBinding = RootBinding
typealias ComponentTableOfContentItemBinding = RootBinding
typealias ComponentTagBinding = RootBinding
