// Stand-in for the Intercom SDK's messenger event.
package io.intercom.android.sdk.m5.data

class IntercomEvent(val name: String)
