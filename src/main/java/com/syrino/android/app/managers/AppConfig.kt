package com.syrino.android.app.managers

import android.net.Uri
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.models.User

/** The app's settings: where the API is, the signed-in token, and the links the app opens. */
object AppConfig {
    /** Base URL of the platform's API; tests and the start point it at the local stand-in. */
    @JvmStatic var apiBaseUrl: String = "http://localhost:8080/api/v1/"
    @JvmStatic var authToken: String = ""

    /** How many of the feed's top card ids are kept to tell new cards from seen ones. */
    @JvmStatic fun getLastSeenFeedIdsCap() = 10

    @JvmStatic fun getPrivacyPolicyLink(): String = MBApplication.context.getString(R.string.privacy_policy_url)
    @JvmStatic fun getTermsOfUseLink(): String = MBApplication.context.getString(R.string.terms_of_use_url)
    @JvmStatic fun getHelpPageLink(): String = MBApplication.context.getString(R.string.help_page_url)
    @JvmStatic fun getReportProblemLink(): String = MBApplication.context.getString(R.string.report_problem_url)

    /** The member's calendar feed, for Apple's calendar ([apple]) or Google's. */
    @JvmStatic fun getSyncCalendarLinkForUser(apple: Boolean): String {
        val feed = "${apiBaseUrl}users/${User.current().id}/calendar.ics".replaceFirst(Regex("^https?"), "webcal")
        return if (apple) feed else "https://calendar.google.com/calendar/r?cid=" + Uri.encode(feed)
    }
}
