package com.syrino.android.features.invite.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import app.invite.handlers.ReferredUserJoinedConsumer
import com.syrino.android.R
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.MemberData
import com.syrino.android.ui.components.ClipboardFieldComponent
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

/** Someone the member referred has joined: the member's referral link to pass on, and a button to greet the newcomer. */
class ReferredUserJoinedFragment : MBFragment() {
    lateinit var clipboardField: ClipboardFieldComponent
        private set
    lateinit var referredUser: MemberData
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        clipboardField = ClipboardFieldComponent(requireContext()).apply { renderAndPopulate() }
        val button = LegacyButtonComponent(requireContext(), LegacyButtonModel(getString(R.string.referred_user_say_hello)).apply { markBusy() })
        button.renderAndPopulate()
        button.rootView.setOnClickListener { ReferredUserJoinedConsumer(this, 1).accept(button.model) }
        NetworkPresenter.getReferralLink(this, ReferredUserJoinedConsumer(this, 0), { DialogUtil.showError(it) })
        NetworkPresenter.getMember(this, requireArguments().getLong("memberId"), {
            referredUser = it
            button.model.markIdle()
        }, { DialogUtil.showError(it) })
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(clipboardField.rootView)
            addView(button.rootView)
        }
    }

    companion object {
        @JvmStatic fun create(memberId: Long) = ReferredUserJoinedFragment().apply { arguments = bundleOf("memberId" to memberId) }
    }
}
