/*
 * Starts a notification load when the fragment is created and shows a lazy column whose content is
 * a dispatched lambda.
 */
package com.syrino.android.features.notifications.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.platform.ComposeView
import app.lambda.DispatchingLambda
import com.syrino.android.features.notifications.NotificationManager
import com.syrino.android.ui.fragments.MBFragment

class NotificationFragment : MBFragment() {
    /**
     * DispatchingLambda is cast to a list builder without a check; one builder is made per
     * fragment instance.
     */
    private val list = DispatchingLambda(5) as LazyListScope.() -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading runs in onCreate, not onCreateView, so a view rebuilt from the back stack does
        // not reload. This fragment serves as the subscription handler.
        NotificationManager.load(this, DispatchingLambda(4), DispatchingLambda(18))
    }

    /**
     * The view is a ComposeView, so each view rebuild composes the list anew.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(inflater.context).apply { setContent { LazyColumn(content = list) } }
}
