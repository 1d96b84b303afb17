/*
 * A one-method interface, so a Kotlin lambda can serve as a consumer.
 */
package consumers

/** Takes one value. */
fun interface ValueConsumer<T> {
    fun accept(value: T)
}
