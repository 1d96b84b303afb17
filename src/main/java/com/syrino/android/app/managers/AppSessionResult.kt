package com.syrino.android.app.managers

class AppSessionResult(private val success: Boolean) {
    fun isSuccess() = success
}
