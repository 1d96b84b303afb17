/*
 * Builds the screen as a vertical column of two buttons, contacts first and then the share link.
 * Each button runs an InviteShareAction with this fragment and its own position, 0 or 1. The space
 * id comes from the arguments that createForSpace writes.
 */
package com.syrino.android.features.invite.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import app.invite.handlers.InviteShareAction
import com.syrino.android.R
import com.syrino.android.ui.fragments.MBFragment

/** Inviting people to a space: from the device's contacts, or by sharing the invite link. */
class InviteFragment : MBFragment() {
    /**
     * Bundle.getLong yields 0 when the key is missing, and requireArguments throws when there are
     * no arguments at all.
     */
    val spaceId get() = requireArguments().getLong("spaceId")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        listOf(R.string.invite_from_contacts, R.string.invite_share_link).forEachIndexed { i, label ->
            addView(Button(context).apply {
                setText(label)
                setOnClickListener { InviteShareAction(this@InviteFragment, i).run() }
            })
        }
    }

    companion object {
        @JvmStatic fun createForSpace(spaceId: Long) = InviteFragment().apply { arguments = bundleOf("spaceId" to spaceId) }
    }
}
