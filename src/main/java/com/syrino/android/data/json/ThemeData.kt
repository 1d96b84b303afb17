/*
 * API theme colours as packed ARGB ints, for buttons and the text on them.
 */
package com.syrino.android.data.json

class ThemeData(val buttonColor: Int = 0xFF1E5BC6.toInt(), val textOnButtonColor: Int = -1)
