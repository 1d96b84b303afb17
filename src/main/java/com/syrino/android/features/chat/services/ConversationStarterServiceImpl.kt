/*
 * A class with no members; GetConversationStarterUseCaseImpl takes one as its service.
 */
package com.syrino.android.features.chat.services

class ConversationStarterServiceImpl
