package com.syrino.android.app.navigation.builders

import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.media.DispatchConsumer
import com.syrino.android.presenters.utils.SubscriptionHandler
import spacecallbacks.SpaceAboutErrorConsumer
import spacecallbacks.SpaceAboutLaunchAction

/** Opens the about screen of the space [spaceId]: fetches the space (and its course, when it has one), then shows it. */
class SpaceAboutNavigationBuilder(val spaceId: Long) {
    var space: Space? = null

    fun launch(handler: SubscriptionHandler?) = NetworkPresenter.getFlexSpace(handler, spaceId,
        DispatchConsumer(this, SpaceAboutLaunchAction(this), 27), SpaceAboutErrorConsumer(this, SpaceAboutErrorConsumer.SPACE))

    /** Shows the about screen of the fetched space. */
    fun show() = AboutFlexSpaceFragment.newInstance(space as FlexSpace, false, null, null).show()
}
