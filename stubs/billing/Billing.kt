// Stand-in for the store's billing (Google Play Billing), which can't run here: every purchase
// answers unpaid unless a test has set nextPurchasePaid first.
package billing

object Billing {
    /** The answer to the next purchase only. */
    @JvmStatic var nextPurchasePaid = false

    /** Product ids asked for, in order. */
    @JvmStatic val purchases = mutableListOf<String>()

    private val paid = mutableSetOf<String>()

    @JvmStatic fun isPurchased(productId: String) = productId in paid

    @JvmStatic
    fun purchase(productId: String, amountCents: Int, onResult: (paid: Boolean) -> Unit) {
        purchases += "$productId:$amountCents"
        val paid = nextPurchasePaid
        nextPurchasePaid = false
        if (paid) this.paid += productId
        onResult(paid)
    }
}
