// Stand-in for Intercom's messenger event.
package io.intercom.android.sdk.m5.data

class IntercomEvent
