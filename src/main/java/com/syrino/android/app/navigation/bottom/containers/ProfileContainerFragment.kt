/*
 * Adds ProfileFragment.create(null) into the tab's frame the first time the view is created.
 * commitNow attaches it before onViewCreated returns. A non-empty child manager means the profile
 * is already there, so nothing is added.
 */
package com.syrino.android.app.navigation.bottom.containers

import android.os.Bundle
import android.view.View
import com.syrino.android.R
import com.syrino.android.features.profile.screens.ProfileFragment

/** The Profile tab's container: the member's own profile. */
class ProfileContainerFragment : ContainerFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a recreation the child fragment manager has put the profile back already.
        if (childFragmentManager.fragments.isEmpty()) childFragmentManager.beginTransaction().add(R.id.tab_content, ProfileFragment.create(null)).commitNow()
    }
}
