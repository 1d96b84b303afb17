/*
 * Keeps one ViewBinding, null until something stores it.
 */
package com.syrino.android.ui.components.todo.base

import androidx.viewbinding.ViewBinding

/** A component's view binding, kept once made. */
class AutoComponentViewBinding {
    var cachedBinding: ViewBinding? = null
}
