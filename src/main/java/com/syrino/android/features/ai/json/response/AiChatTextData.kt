package com.syrino.android.features.ai.json.response

/** Text the AI assistant wrote. */
class AiChatTextData(val text: String = "")
