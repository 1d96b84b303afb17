package com.syrino.android.ui.compose.components.avatar.single

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.syrino.android.features.chat.fragments.ChatFragmentLambda

enum class SingleAvatarSize(val indicatorDiameter: Dp) { SMALL(8.dp), LARGE(12.dp) }

class SingleAvatarStyle(val size: SingleAvatarSize)

/** The avatar's presence indicator in [color], clipped round. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SingleAvatarIndicator(style: SingleAvatarStyle, color: Color) =
    Box(Modifier.size(style.size.indicatorDiameter * 2).drawWithContent(ChatFragmentLambda(style, 29) as ContentDrawScope.() -> Unit).background(color))
