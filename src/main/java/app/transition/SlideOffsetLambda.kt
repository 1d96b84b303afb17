/*
 * Returns its height argument unchanged; caseId has no effect on the result.
 */
package app.transition

/** A slide's offset: the full height of the content, so it moves one height below its place. */
class SlideOffsetLambda(val caseId: Int) : (Int) -> Int {
    override fun invoke(height: Int) = height
}
