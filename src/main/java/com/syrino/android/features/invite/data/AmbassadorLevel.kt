/*
 * A level with an id and whether it is reached; the defaults are 0 and false.
 */
package com.syrino.android.features.invite.data

class AmbassadorLevel(val id: Long = 0, val isAchieved: Boolean = false)
