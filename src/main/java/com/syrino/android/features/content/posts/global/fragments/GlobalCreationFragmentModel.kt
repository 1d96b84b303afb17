/*
 * A space-selection view model whose factory builds it through the no-argument constructor
 * reference.
 */
package com.syrino.android.features.content.posts.global.fragments

import com.syrino.android.features.content.posts.global.components.SpaceSelectionModel
import com.syrino.android.ui.utils.ModelFactory

class GlobalCreationFragmentModel : SpaceSelectionModel() {
    class Factory : ModelFactory(::GlobalCreationFragmentModel)
}
