/*
 * Binds a PromoCardModel to an inflated card and reacts to the model's changes. The constructor
 * makes the model's dirty signal re-render the card. For a card tied to a space, it also fills any
 * missing button action with a PromoCardJoinAction. render labels the buttons, disables the right
 * one while the model is busy and routes taps through PromoCardButtonListener. resetState,
 * handleAction and openMemberOptions are the steps a join flow calls back into.
 */
package com.syrino.android.features.content.shared

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.actions.CodeAction
import app.callbacks2.ComponentBindingSupplier
import app.callbacks2.PromoCardButtonListener
import app.callbacks2.PromoCardJoinAction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.contexts.MBApplication
import com.syrino.android.databinding.ComponentPromoCardBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.utils.sendNavigationCommand

/**
 * A promotion card in a feed: its two buttons signal the model. A card for a space shows the space's
 * about sheet with the left button and joins it with the right one (or does what stands for joining:
 * member options, buying, asking for an invite), unless the model brings its own actions.
 */
class PromoCardComponent(context: Context, override val model: PromoCardModel) : BaseComponent<PromoCardModel>(context) {
    @Suppress("UNCHECKED_CAST")
    val binding by lazy(ComponentBindingSupplier(this, 5) as () -> ComponentPromoCardBinding)

    init {
        // This replaces any handler the model had, so a model shared between cards re-renders only
        // the card made last.
        model.onDirty = MNAction { if (hasRootView()) renderAndPopulate() }
        // A space id of 0 marks a card without a space; its button actions stay as passed,
        // possibly null.
        if (model.flexSpace.id != 0L) {
            if (model.onLeftButtonClick == null) model.onLeftButtonClick = PromoCardJoinAction(this, ABOUT)
            if (model.onRightButtonClick == null) model.onRightButtonClick = PromoCardJoinAction(this, JOIN)
        }
    }

    fun binding() = binding

    override fun onCreateView(): View = LayoutInflater.from(viewContext).inflate(R.layout.component_promo_card, null, false)

    override fun render() {
        val space = model.flexSpace
        binding.leftButton.text = model.leftButtonText
        // Membership is checked before an invite request, so a member who also has inviteRequested
        // set still sees the member-options label.
        binding.rightButton.text = when {
            space.id == 0L -> model.rightButtonText
            space.isMember() -> viewContext.getString(R.string.promo_card_member_options)
            space.inviteRequested -> viewContext.getString(R.string.promo_card_invite_requested)
            else -> model.rightButtonText
        }
        // Only the right button is disabled while busy; the left one stays tappable.
        binding.rightButton.isEnabled = !model.isBusy()
        binding.leftButton.setOnClickListener(PromoCardButtonListener(this, 0))
        binding.rightButton.setOnClickListener(PromoCardButtonListener(this, 1))
    }

    /** A space the user was invited to is joined directly, whatever its privacy. */
    fun needsJoin() = model.flexSpace.let { !it.isMember() && it.isInvited }

    /** Back to rest after a join: no spinner, no busy state. */
    fun resetState() {
        if (hasRootView()) binding.leftButton.showSpinner(false)
        // markIdle does not call markDirty, so the right button stays disabled until the card
        // renders again.
        model.markIdle()
    }

    /** After a join: opens the space joined, then runs [action]. */
    fun handleAction(action: PromoCardJoinAction) =
        sendNavigationCommand(NavigateToSpace(model.flexSpace.id, onSuccess = action, onFailure = CodeAction(23)))

    /** A member's choices for the space: opening it. [onClose] runs when they close. */
    fun openMemberOptions(onClose: MNAction) {
        val space = model.flexSpace
        // The dialog is built on the main activity rather than the card's own context. Picking the
        // single item also dismisses the dialog, so onClose runs after both a choice and a cancel.
        AlertDialog.Builder(MBApplication.mainActivity).setTitle(space.name)
            .setItems(arrayOf(viewContext.getString(R.string.promo_card_open_space))) { _, _ -> sendNavigationCommand(NavigateToSpace(space.id)) }
            .setOnDismissListener { onClose.run() }
            .show()
    }

    companion object {
        /** PromoCardJoinAction types the card starts with. */
        private const val ABOUT = 0
        private const val JOIN = 4
    }
}
