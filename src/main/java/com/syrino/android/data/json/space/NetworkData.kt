/*
 * A network as the API gives it, by id alone.
 */
package com.syrino.android.data.json.space

class NetworkData(val id: Long = 0)
