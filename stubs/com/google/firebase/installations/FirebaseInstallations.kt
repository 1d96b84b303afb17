// Stand-in for FirebaseInstallations (minified a).
package com.google.firebase.installations

class FirebaseInstallations {
    val refreshes = mutableListOf<Boolean>()

    fun a(forceRefresh: Boolean) { refreshes += forceRefresh }
}
