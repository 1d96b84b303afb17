package com.syrino.android.data.json

/** The network's brand colours. */
class ThemeData(val buttonColor: Int = 0xFF1E5BC6.toInt(), val textOnButtonColor: Int = -1)
