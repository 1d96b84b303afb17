package com.syrino.android.app.navigation.bottom.containers

/** The Main tab's container. */
class MainContainerFragment : ContainerFragment()
