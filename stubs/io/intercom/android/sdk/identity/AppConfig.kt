// Stand-in for the Intercom SDK's workspace config: the messenger's primary colour.
package io.intercom.android.sdk.identity

class AppConfig(val primaryColor: Int)
