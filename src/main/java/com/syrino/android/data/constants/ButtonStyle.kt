/*
 * The two styles a button can take: primary or disabled.
 */
package com.syrino.android.data.constants

enum class ButtonStyle { PRIMARY, DISABLED }
