/*
 * Groups an avatar's size settings: the indicator diameter, in Dp.
 */
package com.syrino.android.ui.compose.components.avatar.single

import androidx.compose.ui.unit.Dp

class SingleAvatarStyle(val size: Size) {
    class Size(val indicatorDiameter: Dp)
}
