/*
 * A no-argument callback interface that a Kotlin lambda can implement.
 */
package media

fun interface MediaPreparedListener {
    fun onPrepared()
}
