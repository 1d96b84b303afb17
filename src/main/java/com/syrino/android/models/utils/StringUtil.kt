/*
 * Rejects null; any other text must match Android's EMAIL_ADDRESS pattern in full.
 */
package com.syrino.android.models.utils

import android.util.Patterns

object StringUtil {
    @JvmStatic fun isValidEmailAddress(text: String?) = text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches()
}
