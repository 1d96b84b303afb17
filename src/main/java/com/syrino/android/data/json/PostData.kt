package com.syrino.android.data.json

/**
 * A post as the API sends it. [createdAt] and [predictedCompletionTime] (when its video is expected
 * to finish processing) are epoch milliseconds.
 */
class PostData(val id: Long = 0, val title: String = "", val createdAt: Long = 0, val predictedCompletionTime: Long = 0)
