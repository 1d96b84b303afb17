/*
 * Passes each option string to a new DispatchConsumer built with the detail fragment, its title
 * component and code 16, so no dispatcher is reused across values.
 */
package com.syrino.android.features.chat.fragments

import app.consumers2.DispatchConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.ui.components.headers.TitleComponent

class ConversationOptionConsumer(private val fragment: LegacyBaseConversationDetailFragment, private val title: TitleComponent) : MNConsumer<String> {
    override fun acceptThrows(value: String) = DispatchConsumer(fragment, title, 16).accept(value)
}
