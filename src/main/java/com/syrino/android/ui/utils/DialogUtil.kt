/*
 * Shows AlertDialogs and popup menus for screens: errors, info boxes, a boost error, member and
 * chat option lists, and an offer to join a space. Dialogs are built on the main activity unless
 * the caller passes a context, and choices come back through MNConsumer or MNAction callbacks. The
 * four chat menus share showChatMenu, which trims one label list to a count and maps each position
 * to a fixed key. Block and join go through NetworkPresenter, with ToastUtil.showError given for
 * failures.
 */
package com.syrino.android.ui.utils

import android.content.Context
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.ActionWithTitle
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.Tag
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.utils.sendNavigationCommand
import feed.actions.NavigationAction

/** Dialogs that tell of a failed command. */
object DialogUtil {
    /** Shows the error's message; [onClose] runs when the dialog goes away. */
    @JvmStatic
    @JvmOverloads
    fun showError(error: CommandError, onClose: MNAction? = null) = DialogHelper.showErrorDialog(error.message) { onClose?.run() }

    @JvmStatic
    fun showInfo(text: MNString) {
        AlertDialog.Builder(MBApplication.mainActivity).setMessage(text.get(MBApplication.mainActivity)).setPositiveButton(android.R.string.ok, null).show()
    }

    @JvmStatic
    fun showInfo(text: Int, firstAction: ActionWithTitle, secondAction: ActionWithTitle) {
        // firstAction sits on the negative button and secondAction on the positive one; an entry
        // without an action just closes the dialog.
        AlertDialog.Builder(MBApplication.mainActivity).setMessage(text)
            .setNegativeButton(firstAction.titleRes) { _, _ -> firstAction.action?.run() }
            .setPositiveButton(secondAction.titleRes) { _, _ -> secondAction.action?.run() }.show()
    }

    /** The error of a boost, which the member may be unable to wave away when not [cancelable]. */
    @JvmStatic
    fun showBoostContextualError(error: CommandError, cancelable: Boolean) {
        // With cancelable false, back presses and outside touches leave the dialog up, and OK is
        // the only way to close it.
        AlertDialog.Builder(MBApplication.mainActivity).setTitle(R.string.boost_error).setMessage(error.message)
            .setPositiveButton(android.R.string.ok, null).setCancelable(cancelable).show()
    }

    @JvmStatic
    fun showProfileEventsListMoreMenu(anchor: View) = PopupMenu(anchor.context, anchor).apply {
        menu.add(R.string.events_cal_sync)
        // The menu has one entry, so any click runs NavigationAction(4); returning true marks the
        // click as handled.
        setOnMenuItemClickListener { NavigationAction(4).run(); true }
        show()
    }

    /**
     * context supplies the label text and host hosts the popup. onChosen receives the clicked
     * MenuItem, and its result is ignored.
     */
    fun showRootMoreMenu(context: Context, anchor: View, host: Context, onChosen: (Any?) -> Any?) = PopupMenu(host, anchor).apply {
        menu.add(context.getText(R.string.post_refresh))
        setOnMenuItemClickListener { onChosen(it); true }
        show()
    }

    /** The member's options; the chosen one goes to [onChosen]. */
    @JvmStatic
    fun showMemberMoreOptions(person: Person, spaceIdContext: Long?, onChosen: MNConsumer<in String>) {
        val options = arrayOf(MBApplication.mainActivity.getString(R.string.member_view_profile))
        // There is only one option, so any tap opens the person's profile and then passes that
        // option's label to onChosen.
        AlertDialog.Builder(MBApplication.mainActivity).setTitle(person.name).setItems(options) { _, which ->
            sendNavigationCommand(NavigateToProfile(person.id))
            onChosen.accept(options[which])
        }.show()
    }

    /** Chat menus: all mute; pair and group chats archive; a pair blocks [person] first. */
    fun showPairConversationMoreMenu(person: Person, conversationId: Long, isMuted: Boolean, onSelected: MNConsumer<in String>) = showChatMenu(person.name, isMuted, onSelected, 3, person.id)

    fun showGroupConversationMoreMenu(conversationId: Long, isMuted: Boolean, onSelected: MNConsumer<in String>) = showChatMenu(R.string.chat_group, isMuted, onSelected, 2)

    fun showAllMemberChatConversationMoreMenu(conversationId: Long, isMuted: Boolean, onSelected: MNConsumer<in String>) = showChatMenu(R.string.chat_all_members, isMuted, onSelected, 1)

    fun showThreadConversationMoreMenu(conversationId: Long, isMuted: Boolean, onSelected: MNConsumer<in String>) = showChatMenu(R.string.chat_thread, isMuted, onSelected, 1)

    /**
     * take(count) keeps a prefix of the labels: count 1 gives mute, 2 adds archive and 3 adds
     * block. Only the pair menu passes 3 and a real member id, so block never uses the default 0.
     */
    private fun showChatMenu(title: Any, isMuted: Boolean, onSelected: MNConsumer<in String>, count: Int, memberId: Long = 0) {
        val context = MBApplication.mainActivity
        val labels = listOf(if (isMuted) R.string.chat_unmute else R.string.chat_mute, R.string.chat_archive, R.string.chat_block).take(count).map(context::getString)
        // title must be a String or a string resource Int, and anything else throws on the cast.
        // Positions 0 and 1 report MUTE or ARCHIVE, even when the label reads unmute. Position 2
        // posts to the block path and reports BLOCK only from the callback given to
        // NetworkPresenter.call.
        AlertDialog.Builder(context).setTitle(title as? String ?: context.getString(title as Int)).setItems(labels.toTypedArray()) { _, i ->
            if (i < 2) onSelected.accept(listOf("MUTE", "ARCHIVE")[i])
            else NetworkPresenter.call<Any>(null, "members/$memberId/block", Any::class.java, { onSelected.accept("BLOCK") }, ToastUtil::showError, "")
        }.show()
    }

    /** Offers to join [space], which a member must belong to for [onJoined]. */
    fun showJoinOwningSpaceDialog(space: Tag, onJoined: MNAction) {
        // The join button hands the space id, a callback that runs onJoined, and
        // ToastUtil.showError to NetworkPresenter.joinFlexSpace. Closing the dialog without
        // tapping join runs nothing.
        AlertDialog.Builder(MBApplication.mainActivity).setMessage(MBApplication.mainActivity.getString(R.string.join_space_to_reply, space.name))
            .setPositiveButton(R.string.join) { _, _ -> NetworkPresenter.joinFlexSpace(null, space.id, { onJoined.run() }, ToastUtil::showError) }.show()
    }

    /**
     * Wraps the OwnableSpace in a Tag with its id and name, so both kinds of space take the same
     * path.
     */
    fun showJoinOwningSpaceDialog(space: OwnableSpace, onJoined: MNAction) = showJoinOwningSpaceDialog(Tag(space.id, space.name), onJoined)
}
