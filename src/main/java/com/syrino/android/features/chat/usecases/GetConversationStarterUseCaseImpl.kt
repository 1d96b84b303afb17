/*
 * Holds a ConversationStarterServiceImpl as its public service and has no other members.
 */
package com.syrino.android.features.chat.usecases

import com.syrino.android.features.chat.services.ConversationStarterServiceImpl

class GetConversationStarterUseCaseImpl(val service: ConversationStarterServiceImpl)
