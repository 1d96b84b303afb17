/*
 * A tagged record: type says which optional field matters, and isValid checks that field.
 */
package com.syrino.android.app.navigation.data

/** The place of the Main tab that was last open, kept so the next start can open it again. */
data class StickyNavigationDestination(
    val type: Type,
    val selectedFeature: String? = null,
    val collectionId: Long? = null,
    val spaceId: Long? = null
) {
    enum class Type { GLOBAL_FEATURE, COLLECTION, FLEX_SPACE }

    /** A destination of a known type (JSON can leave it null) that carries the id its type opens. */
    fun isValid() = when (type as Type?) {
        // A feature needs no id: selectedFeature is not checked, so a null one still passes, while
        // COLLECTION with a null collectionId fails.
        Type.GLOBAL_FEATURE -> true
        Type.COLLECTION -> collectionId != null
        Type.FLEX_SPACE -> spaceId != null
        null -> false
    }
}
