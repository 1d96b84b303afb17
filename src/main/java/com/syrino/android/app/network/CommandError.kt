package com.syrino.android.app.network

/** A failed API command: the server's message and HTTP status. */
class CommandError(override val message: String, val status: Int = 0) : Exception(message)
