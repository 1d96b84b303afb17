package com.syrino.android.ui.utils

import android.content.ClipData
import android.content.ClipboardManager
import androidx.appcompat.app.AlertDialog
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.network.CommandError
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.Person
import com.syrino.android.utils.sendNavigationCommand

/** Dialogs that tell of a failed command, and menus of choices. */
object DialogUtil {
    /** Shows the error's message; [onClose] runs when the dialog goes away. */
    @JvmStatic
    @JvmOverloads
    fun showError(error: CommandError, onClose: MNAction? = null) = DialogHelper.showErrorDialog(error.message) { onClose?.run() }

    /** The error of a boost, which the member may be unable to wave away when not [cancelable]. */
    @JvmStatic
    fun showBoostContextualError(error: CommandError, cancelable: Boolean) {
        AlertDialog.Builder(MBApplication.mainActivity).setTitle(R.string.boost_error).setMessage(error.message)
            .setPositiveButton(android.R.string.ok, null).setCancelable(cancelable).show()
    }

    /** What the user can do with [person]: open their profile or copy their name; the option chosen goes to [onChosen]. */
    @JvmStatic
    fun showMemberMoreOptions(person: Person, spaceIdContext: Long?, onChosen: MNConsumer<in String>) {
        val activity = MBApplication.mainActivity
        val options = arrayOf(activity.getString(R.string.member_view_profile), activity.getString(R.string.member_copy_name))
        AlertDialog.Builder(activity).setTitle(person.name).setItems(options) { _, which ->
            if (which == 0) sendNavigationCommand(NavigateToProfile(person.id))
            else activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText(person.name, person.name))
            onChosen.accept(options[which])
        }.show()
    }
}
