/*
 * A fun interface that takes a String and a UserData, so a lambda can stand for it.
 */
package auth

import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.data.json.UserData

fun interface UserDataCallback : MNBiConsumer<String, UserData>
