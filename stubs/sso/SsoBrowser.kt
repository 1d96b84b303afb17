// Stand-in for the identity provider's SSO sign-in page in the app's browser, which can't run here:
// it records each page opened, and the member cancels unless a test has set nextToken first.
package sso

object SsoBrowser {
    /** The URL and title of each sign-in page opened, in order. */
    @JvmStatic val opened = mutableListOf<String>()

    /** The token the provider gives on the next sign-in only; null: the member cancels. */
    @JvmStatic var nextToken: String? = null

    @JvmStatic
    fun authorize(url: String, title: String, onResult: (token: String?) -> Unit) {
        opened += "$title $url"
        val token = nextToken
        nextToken = null
        onResult(token)
    }
}
