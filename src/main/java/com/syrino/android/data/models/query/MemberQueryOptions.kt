/*
 * Holds the optional presence filter for a members query, and create gives Java callers a static
 * factory.
 */
package com.syrino.android.data.models.query

/** How a members list is filtered: by presence filter when [presenceFilterId] is set. */
class MemberQueryOptions(val presenceFilterId: String? = null) {
    companion object {
        @JvmStatic fun create(presenceFilterId: String?) = MemberQueryOptions(presenceFilterId)
    }
}
