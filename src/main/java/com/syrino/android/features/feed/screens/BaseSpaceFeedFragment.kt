/*
 * Extends the feed screen for a space: subclasses supply the space and a description component,
 * and branding completion goes through a runner.
 */
package com.syrino.android.features.feed.screens

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.features.members.screens.SpaceMembersFragment
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.headers.TitleBarComponent

/** A space's feed: its title and description take the space's colours before the branding completes. */
abstract class BaseSpaceFeedFragment : BaseFeedFragment() {
    abstract val primarySpaceContext: FlexSpace
    abstract val descriptionComponent: TextComponent

    /**
     * Opens the space members screen.
     */
    fun onSeeMoreClicked() = SpaceMembersFragment().show()

    /**
     * onComplete is wrapped in DeferredActionRunner with 0, so the base class runs the wrapper,
     * not onComplete itself, after the title is rendered.
     */
    override fun refreshBranding(onComplete: MNAction) = super.refreshBranding(DeferredActionRunner(this, onComplete, 0))
}

/**
 * Exposes TitleBarComponent's model through a getModel() call.
 */
fun TitleBarComponent.getModel() = model
