/*
 * Exposes the hashtag fetch as a callable use case and delegates straight to the service.
 */
package com.syrino.android.features.hashtags.usecases

import com.syrino.android.features.hashtags.service.HashtagsServiceImpl

class GetHashtagsUseCaseImpl(private val service: HashtagsServiceImpl) {
    suspend operator fun invoke() = service.getHashtags()
}
