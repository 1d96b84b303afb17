// Stand-in for Intercom's workspace config.
package io.intercom.android.sdk.identity

class AppConfig
