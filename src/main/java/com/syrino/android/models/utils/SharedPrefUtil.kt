/*
 * Every call goes through one preferences file named after the app's package.
 */
package com.syrino.android.models.utils

import com.syrino.android.contexts.MBApplication

/** The app's stored preferences. */
object SharedPrefUtil {
    /**
     * Fetched anew on each access; mode 0 is Context.MODE_PRIVATE.
     */
    private val preferences get() = MBApplication.context.getSharedPreferences(MBApplication.context.packageName, 0)

    @JvmStatic fun getBoolean(key: String, default: Boolean) = preferences.getBoolean(key, default)

    /**
     * apply writes to disk in the background, but later reads see the new value at once.
     */
    @JvmStatic fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    @JvmStatic fun contains(key: String) = preferences.contains(key)

    @JvmStatic fun getString(key: String): String? = preferences.getString(key, null)

    @JvmStatic fun getString(key: String, default: String) = preferences.getString(key, default)!!

    @JvmStatic fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()
}
