package com.syrino.android.app.navigation.bottom.containers

/** The Profile tab's container. */
class ProfileContainerFragment : ContainerFragment()
