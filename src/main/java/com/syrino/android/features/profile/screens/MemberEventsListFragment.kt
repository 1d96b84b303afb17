/*
 * Shows the member's events screen as a single image button, which opens the events menu through
 * ProfileScreenCallback.
 */
package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** The member's events, with a more button for the events menu. */
class MemberEventsListFragment : MBFragment() {
    /**
     * The button is built lazily, on first use in onCreateView, when the fragment has a context.
     */
    val moreMenuTarget by lazy { ImageButton(context).apply { setImageResource(R.drawable.ic_more) } }

    /**
     * The clicked view is passed to callback case 1, so the menu can anchor to the button.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        moreMenuTarget.apply { setOnClickListener { ProfileScreenCallback(this@MemberEventsListFragment, 1)(it) } }
}
