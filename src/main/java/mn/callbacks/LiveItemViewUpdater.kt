/*
 * Fills the views of a GlobalLiveItemComponent from its model, one part per kind: the collapsed
 * header, the expanded live badge and viewer count, the expanded title with the creator, and the
 * collapsed avatar stack. The argument o is only cast to check the view type, and all data comes
 * from the component's model and binding. Kind 0 builds two more updaters of kinds 3 and 4 and
 * hands both to toggleVisibilityWithAction, which chooses between them by hasAvatars. Those two
 * kinds also set the presence row's end margin, so its spacing matches whether avatars are shown.
 */
package mn.callbacks

import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.data.json.PersonThinData
import com.syrino.android.data.models.avatar.AvatarUrlItem
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.setMarginsRes
import com.syrino.android.extensions.toggleVisibilityWithAction
import com.syrino.android.features.live.components.GlobalLiveItemComponent
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.views.StackedAvatarView

/**
 * Binds one part of a [GlobalLiveItemComponent]'s views; [kind] selects which part.
 */
class LiveItemViewUpdater(
    @JvmField val component: GlobalLiveItemComponent,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(o: Any?): Unit {
        val liveItem = component
        // The numeric style, icon and dimension arguments in these branches are fixed values
        // passed straight to the view setters.
        when (kind) {
            0 -> {
                o as ConstraintLayout
                val collapsedLiveTitle = liveItem.binding.collapsedLiveTitle
                collapsedLiveTitle.setText(liveItem.model.liveSpace.name)
                collapsedLiveTitle.setTextAppearance(2132017836)
                val white = MNColor.white
                val textInvertedColor = MNColor.textInvertedColor
                // ifDarkLight picks between white and the inverted text color. The presence icon
                // and text below use the same pair, so the title and the count follow one theme
                // rule.
                collapsedLiveTitle.setTextColor(ifDarkLight(white, textInvertedColor))
                val collapsedLivePresence = liveItem.binding.collapsedLivePresence
                collapsedLivePresence.setIcon(2131231443)
                collapsedLivePresence.setIconSize(10)
                collapsedLivePresence.setIconColor(ifDarkLight(white, MNColor.iconInvertedColor))
                collapsedLivePresence.setText(liveItem.model.liveSpace.abbreviatedCount)
                collapsedLivePresence.setTextIconMarginRes(2131166570)
                collapsedLivePresence.setTextPosition(1)
                collapsedLivePresence.setTextStyle(2132017845)
                collapsedLivePresence.setOverrideTextColor(ifDarkLight(white, textInvertedColor))
                // The avatar stack's visibility follows hasAvatars, and the two updaters are given
                // as the actions for the visible and hidden cases. They run only through this
                // call.
                liveItem.binding.collapsedStackedAvatar.toggleVisibilityWithAction(
                    liveItem.model.hasAvatars,
                    LiveItemViewUpdater(liveItem, 3),
                    LiveItemViewUpdater(liveItem, 4)
                )
            }
            1 -> {
                o as ConstraintLayout
                // The expanded layout shows a live badge without text, next to the viewer count.
                liveItem.binding.expandedLiveIndicator.setBadgeModel(
                    BadgeModel.createLiveBadge(showText = false)
                )
                val expandedLivePresence = liveItem.binding.expandedLivePresence
                expandedLivePresence.setIcon(2131231443)
                val white = MNColor.white
                expandedLivePresence.setIconColor(ifDarkLight(white, MNColor.iconInvertedColor))
                expandedLivePresence.setText(liveItem.model.liveSpace.abbreviatedCount)
                expandedLivePresence.setTextIconMarginRes(2131166793)
                expandedLivePresence.setTextPosition(1)
                expandedLivePresence.setTextStyle(2132017836)
                expandedLivePresence.setOverrideTextColor(ifDarkLight(white, MNColor.textInvertedColor))
            }
            2 -> {
                o as LinearLayout
                val expandedLiveTitle = liveItem.binding.expandedLiveTitle
                expandedLiveTitle.setText(liveItem.model.liveSpace.name)
                expandedLiveTitle.setTextAppearance(2132017806)
                val white = MNColor.white
                val textInvertedColor = MNColor.textInvertedColor
                expandedLiveTitle.setTextColor(ifDarkLight(white, textInvertedColor))
                val expandedLiveCreatorAvatar = liveItem.binding.expandedLiveCreatorAvatar
                // The creator's avatar URL and full name come from the live space's creator, and
                // the avatar is drawn at size 16.
                expandedLiveCreatorAvatar.setAvatarUrl(liveItem.model.liveSpace.creator.avatarUrl)
                expandedLiveCreatorAvatar.setSize(16)
                val expandedLiveCreatorName = liveItem.binding.expandedLiveCreatorName
                expandedLiveCreatorName.setText(liveItem.model.liveSpace.creator.fullName)
                expandedLiveCreatorName.setTextAppearance(2132017841)
                expandedLiveCreatorName.setTextColor(ifDarkLight(white, textInvertedColor))
            }
            3 -> {
                val view = o as StackedAvatarView
                val viewers: Iterable<PersonThinData> = liveItem.model.liveSpace.viewers
                // One avatar item is built per viewer, in the order the viewers are listed, so an
                // empty viewer list gives an empty stack.
                val avatars = viewers.map { viewer ->
                    AvatarUrlItem(viewer.avatarUrl)
                }
                view.setAvatars(avatars)
                view.setSize(StackedAvatarView.Size.EXTRA_TINY)
                view.setSpacing(StackedAvatarView.Spacing.LOOSE)
                // This end margin differs from the one in the else branch, so the presence row's
                // spacing changes with whether the avatar stack is shown.
                liveItem.binding.collapsedLivePresence.setMarginsRes(end = 2131166122)
            }
            else -> {
                o as StackedAvatarView
                // Any kind other than 0 to 3 reaches here and only resets the presence row's end
                // margin, leaving the stack's contents untouched.
                liveItem.binding.collapsedLivePresence.setMarginsRes(end = 2131166155)
            }
        }
    }
}
