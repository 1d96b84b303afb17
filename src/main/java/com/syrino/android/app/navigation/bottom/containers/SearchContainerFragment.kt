package com.syrino.android.app.navigation.bottom.containers

/** The Search tab's container. */
class SearchContainerFragment : ContainerFragment()
