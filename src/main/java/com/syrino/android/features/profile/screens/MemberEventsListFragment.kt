package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** The member's events; the more button opens the events menu. */
class MemberEventsListFragment : MBFragment() {
    lateinit var moreMenuTarget: ImageButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ImageButton(inflater.context).apply {
        setImageResource(R.drawable.ic_more)
        setOnClickListener(ProfileScreenCallback(this@MemberEventsListFragment, 1)::invoke)
        moreMenuTarget = this
    }
}
