/*
 * Fetches the list of hashtag strings through NetworkPresenter under "hashtags".
 */
package com.syrino.android.features.hashtags.service

import com.syrino.android.app.network.NetworkPresenter

class HashtagsServiceImpl {
    suspend fun getHashtags() = NetworkPresenter.fetchItems<String>("hashtags")
}
