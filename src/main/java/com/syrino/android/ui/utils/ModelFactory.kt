/*
 * Builds every view model with the given lambda, ignoring modelClass and casting the result
 * unchecked.
 */
package com.syrino.android.ui.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

open class ModelFactory(private val create: () -> ViewModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = create() as T
}
