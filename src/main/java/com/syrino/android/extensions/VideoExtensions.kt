/*
 * A linear, time-based estimate that needs no server progress value.
 */
package com.syrino.android.extensions

/**
 * How far a video's processing has come, 0 to 100, estimated from when it was posted and when it is
 * predicted to complete (epoch milliseconds); 100 once that time has passed.
 */
fun getEstimatedVideoProgressInPercent(createdAt: Long, predictedCompletionTime: Long, now: Long = System.currentTimeMillis()): Double {
    val total = predictedCompletionTime - createdAt
    if (total <= 0) return 100.0
    // Example: created 1000, predicted 3000 and now 2500 gives 1500 × 100 / 2000 = 75; a now
    // before createdAt clamps to 0.
    return ((now - createdAt) * 100.0 / total).coerceIn(0.0, 100.0)
}
