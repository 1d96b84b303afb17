package com.syrino.android.app.callbacks

/** A value that may be absent. */
class MNOptional<T>(@JvmField val value: T?)
