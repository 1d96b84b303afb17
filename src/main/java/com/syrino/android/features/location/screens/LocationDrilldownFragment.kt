/*
 * Shows a Compose screen with a title bar, then one text row per location held by its view model.
 * The model is looked up lazily, on first read. That first read happens while the content
 * composes, not when the fragment is created.
 */
package com.syrino.android.features.location.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.location.compose.BackButtonSlot
import app.location.compose.TitleButtonSlot
import com.syrino.android.features.location.viewmodels.LocationDrilldownFragmentModel
import com.syrino.android.features.profile.screens.ProfileScreenProvider
import com.syrino.android.ui.compose.components.title.TitleComponent
import com.syrino.android.ui.compose.components.title.TitleModel
import com.syrino.android.ui.fragments.MBFragment

class LocationDrilldownFragment : MBFragment() {
    /**
     * The factory from ProfileScreenProvider is cast to ViewModelProvider.Factory unchecked, so a
     * factory of another type fails on this first read.
     */
    val model by lazy { ViewModelProvider(this, ProfileScreenProvider(19)() as ViewModelProvider.Factory)[LocationDrilldownFragmentModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(inflater.context).apply {
        setContent {
            Column {
                TitleComponent(TitleModel(), startContent = { BackButtonSlot() }, endContent = { TitleButtonSlot(this@LocationDrilldownFragment) })
                // One Text per location, in list order; an empty list leaves only the title bar.
                model.locations.forEach { Text(it.name) }
            }
        }
    }

    /**
     * Like getString, this throws if the fragment is not attached to a context.
     */
    fun resolveString(resId: Int) = getString(resId)
}
