// Stand-ins for material's date picker, minified: F_2 (UTC dates), h_2 (the date text watcher).
package com.google.android.material.datepicker

import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat
import java.util.Calendar
import java.util.TimeZone

object F_2 {
    fun f(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis -= timeInMillis % 86_400_000 }
}

class h_2(@JvmField val a: TextInputLayout, @JvmField val c: DateFormat, private val onInvalidDate: Runnable) {
    fun a() = onInvalidDate.run()
}
