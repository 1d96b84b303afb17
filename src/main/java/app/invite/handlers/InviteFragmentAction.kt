/*
 * Runs an invite screen action; case 1 starts an ACTION_PICK intent over the contacts content URI
 * from the fragment, and other values of i do nothing.
 */
package app.invite.handlers

import android.content.Intent
import android.provider.ContactsContract
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.features.invite.screens.InviteFragment

/** Actions of [InviteFragment], chosen by [i]. 1: opens the contacts to pick whom to invite. */
class InviteFragmentAction(val f: InviteFragment, val i: Int) : MNAction {
    override fun runThrows() {
        when (i) {
            1 -> f.startActivity(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI))
        }
    }
}
