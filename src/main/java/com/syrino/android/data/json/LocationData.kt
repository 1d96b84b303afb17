/*
 * A named place; toString returns the name, so anything that prints it shows just the name.
 */
package com.syrino.android.data.json

/** A place the member can pick for their profile. */
class LocationData(val name: String = "") {
    override fun toString() = name
}
