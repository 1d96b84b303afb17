/*
 * A chat message as the API sends it: its id and text.
 */
package com.syrino.android.data.json.chat

class ChatMessageData(val id: Long = 0, val body: String = "")
