package com.syrino.android.app.theme

import com.syrino.android.data.json.ThemeData

/** The light colours of the network's [theme]. */
class LightColorTheme(val theme: ThemeData)
