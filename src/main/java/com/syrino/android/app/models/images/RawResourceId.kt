package com.syrino.android.app.models.images

import androidx.compose.ui.layout.ContentScale
import com.syrino.android.app.models.strings.MNString

/** An image drawn from one of the app's drawable resources. */
class RawResourceId(val resourceId: Int, val contentDescription: MNString, val contentScale: ContentScale)
