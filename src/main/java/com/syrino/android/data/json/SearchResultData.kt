/*
 * A search hit that can be read as a space.
 */
package com.syrino.android.data.json

import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Space

/** A search hit; a flex-space hit carries the space. */
class SearchResultData(val type: String = "", val flexSpace: FlexSpace = FlexSpace()) {
    val isFlexSpace get() = type == "flex_space"

    /**
     * Returns the same FlexSpace object whatever the type, without checking isFlexSpace.
     */
    fun toSpace(): Space = flexSpace
}
