package com.syrino.android.data.json

/** The member's link that brings others to the network. */
class ReferralLinkData(val referralLink: String = "")
