/*
 * isNewMessage tells receivers whether to append the message or replace an existing one.
 */
package com.syrino.android.features.chat.data

import com.syrino.android.data.json.chat.ChatMessageData

class ChatMessagePayload(val isNewMessage: Boolean, val messageData: ChatMessageData)
