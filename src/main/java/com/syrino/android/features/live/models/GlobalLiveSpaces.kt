/*
 * A plain mutable list of spaces with no added behaviour.
 */
package com.syrino.android.features.live.models

import com.syrino.android.app.models.spaces.api.OwnableSpace

class GlobalLiveSpaces : ArrayList<OwnableSpace>()
