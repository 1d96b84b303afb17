/*
 * Wraps the API's theme data as the light colour theme.
 */
package com.syrino.android.app.theme

import com.syrino.android.data.json.ThemeData

class LightColorTheme(val theme: ThemeData)
