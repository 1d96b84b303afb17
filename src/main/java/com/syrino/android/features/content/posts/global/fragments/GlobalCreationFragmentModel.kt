package com.syrino.android.features.content.posts.global.fragments

import com.syrino.android.features.content.posts.global.components.SpaceSelectionModel

class GlobalCreationFragmentModel : SpaceSelectionModel()
