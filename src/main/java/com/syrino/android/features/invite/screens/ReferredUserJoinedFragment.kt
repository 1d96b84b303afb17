/*
 * When its view is created, the fragment builds a clipboard field and a greeting button, asks
 * NetworkPresenter for the referral link, and stacks both views in a vertical column. The link
 * arrives through a ReferredUserJoinedConsumer at index 0. A tap on the greeting hands the
 * button's model to one at index 1, and a failed request is shown in an error dialog.
 */
package com.syrino.android.features.invite.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.invite.handlers.ReferredUserJoinedConsumer
import com.syrino.android.R
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.MemberData
import com.syrino.android.ui.components.ClipboardFieldComponent
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

/** A member the user referred has joined: the user's referral link to pass on, and a button to greet the newcomer. */
class ReferredUserJoinedFragment : MBFragment() {
    lateinit var clipboardField: ClipboardFieldComponent
    /**
     * Set by create directly on the instance rather than stored in the arguments, so it must be
     * assigned before any code reads it.
     */
    lateinit var referredUser: MemberData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Rendered first so that its rootView exists when the column adds it.
        clipboardField = ClipboardFieldComponent(requireContext()).apply { renderAndPopulate() }
        val greet = LegacyButtonComponent(requireContext(), LegacyButtonModel(getString(R.string.referred_user_say_hello))).apply {
            renderAndPopulate()
            rootView.setOnClickListener { ReferredUserJoinedConsumer(this@ReferredUserJoinedFragment, 1).accept(model) }
        }
        NetworkPresenter.getReferralLink(this, ReferredUserJoinedConsumer(this, 0)) { DialogUtil.showError(it) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(clipboardField.rootView)
            addView(greet.rootView)
        }
    }

    companion object {
        @JvmStatic fun create(member: MemberData) = ReferredUserJoinedFragment().apply { referredUser = member }
    }
}
