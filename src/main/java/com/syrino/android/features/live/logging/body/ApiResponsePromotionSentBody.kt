package com.syrino.android.features.live.logging.body

/** Debug entry of a live space: the API answered the request that promotes a member. */
class ApiResponsePromotionSentBody(val event: String = "api_response_promotion_sent")
