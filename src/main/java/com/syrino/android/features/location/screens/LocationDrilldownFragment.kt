package com.syrino.android.features.location.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.location.compose.BackButtonSlot
import app.location.compose.TitleButtonSlot
import com.syrino.android.ui.compose.components.title.TitleComponent
import com.syrino.android.ui.compose.components.title.TitleModel
import com.syrino.android.ui.fragments.MBFragment

class LocationDrilldownFragment : MBFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(inflater.context).apply {
        setContent {
            TitleComponent(TitleModel(), startContent = { BackButtonSlot() }, endContent = { TitleButtonSlot(this@LocationDrilldownFragment) })
        }
    }

    fun resolveString(resId: Int) = getString(resId)
}
