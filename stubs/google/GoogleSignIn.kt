// Stand-in for Google sign-in on the device (the account picker that hands back an ID token), which can't
// run here: it hands back a credential naming [account], the Google account set on the "device".
package google

import com.syrino.android.app.callbacks.MNConsumer

object GoogleSignIn {
    var account = "avery.stone@gmail.example"

    fun requestCredential(onCredential: MNConsumer<in String>) = onCredential.accept("google-id-token:$account")
}
