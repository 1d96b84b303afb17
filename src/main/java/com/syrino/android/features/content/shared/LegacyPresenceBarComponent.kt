/*
 * Shows the model's people in a horizontal RecyclerView, one row per item. Every render installs a
 * new PresenceBarAdapter, which reads the item list straight from the component's model. The
 * adapter builds each row in code as an avatar followed by a name. On bind it wires both views to
 * a PresenceItemClickListener for that item, with 0 for the avatar and 1 for the name. The two
 * consumer fields stay null until a caller sets them.
 */
package com.syrino.android.features.content.shared

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.PresenceItemClickListener
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.AvatarView

/** A row of the people present; a tap on one, or on their name, goes to the consumers set here. */
class LegacyPresenceBarComponent(context: Context, override val model: LegacyAvatarBarModel) :
    BaseComponent<LegacyAvatarBarModel>(context) {
    @JvmField var itemClickConsumer: MNBiConsumer<LegacyPresenceBarComponent, LegacyAvatarBarModel.Item>? = null
    @JvmField var itemSecondaryClickConsumer: MNBiConsumer<LegacyPresenceBarComponent, LegacyAvatarBarModel.Item>? = null

    override fun onCreateView(): View = RecyclerView(viewContext).apply {
        layoutManager = LinearLayoutManager(viewContext, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * A fresh adapter on each render makes the list rebind every row from the current items;
     * nothing is diffed.
     */
    override fun render() {
        (rootView as RecyclerView).adapter = PresenceBarAdapter(this)
    }

    class PresenceBarAdapter(@JvmField val `this$0`: LegacyPresenceBarComponent) : RecyclerView.Adapter<PresenceBarAdapter.Holder>() {
        class Holder(val avatar: AvatarView, val name: TextView, view: View) : RecyclerView.ViewHolder(view)

        override fun getItemCount() = `this$0`.model.items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val avatar = AvatarView(parent.context)
            val name = TextView(parent.context)
            val row = LinearLayout(parent.context).apply {
                addView(avatar)
                addView(name)
            }
            return Holder(avatar, name, row)
        }

        /**
         * Listeners are set again on each bind because holders are recycled, so each one must
         * capture the item now shown at this position.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = `this$0`.model.items[position]
            holder.avatar.setAvatarUrl(item.avatarUrl)
            holder.name.text = item.name
            holder.avatar.setOnClickListener(PresenceItemClickListener(this, item, 0))
            holder.name.setOnClickListener(PresenceItemClickListener(this, item, 1))
        }
    }
}
