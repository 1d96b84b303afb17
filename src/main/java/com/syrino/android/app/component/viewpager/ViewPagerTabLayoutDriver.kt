package com.syrino.android.app.component.viewpager

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator

class ViewPagerTabLayoutDriver(private val pager: ViewPager2, private val mediator: TabLayoutMediator) {
    fun attemptToInitialize() {
        if (!mediator.isAttached && pager.adapter != null) mediator.attach()
    }
}
