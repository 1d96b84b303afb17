/*
 * Lazily produces one object for a target component, chosen by the integer type fixed at
 * construction. Each call of invoke casts target to the class that type expects and returns one
 * of: a view binding on the component's existing root view, a layout inflater, a new adapter, a
 * state flow, a fragment argument, or Unit after a side effect. The cast happens only when invoke
 * runs, so a mismatched target and type fails there with ClassCastException rather than at
 * construction. Any type outside 0–19 falls through to the poll percentage binding, and callers
 * must cast the Any result to what their type yields.
 */
package app.callbacks2

import androidx.lifecycle.lifecycleScope
import app.navigation.restore.SwitchAction
import com.syrino.android.app.analytics.ClickAnalyticsEventModel
import com.syrino.android.app.analytics.ClickEvent
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.models.generic.SimpleIndexablePageableModel
import com.syrino.android.databinding.ComponentEventRsvpBinding
import com.syrino.android.databinding.ComponentItemPreviewCardBinding
import com.syrino.android.databinding.ComponentMemberListItemBinding
import com.syrino.android.databinding.ComponentMiniEventCardBinding
import com.syrino.android.databinding.ComponentPollPercentageLayoutBinding
import com.syrino.android.databinding.ComponentProductListItemBinding
import com.syrino.android.databinding.ComponentProductListItemPriceBinding
import com.syrino.android.databinding.ComponentPromoCardBinding
import com.syrino.android.databinding.ComponentQuizAnswerBinding
import com.syrino.android.databinding.ComponentStackedAvatarBinding
import com.syrino.android.databinding.ComponentTableOfContentItemBinding
import com.syrino.android.databinding.ComponentTagBinding
import com.syrino.android.extensions.layoutInflater
import com.syrino.android.features.content.shared.ItemPreviewCardComponent
import com.syrino.android.features.content.shared.MemberListComponent
import com.syrino.android.features.content.shared.MiniEventCardComponent
import com.syrino.android.features.content.shared.ProductListItemComponent
import com.syrino.android.features.content.shared.ProductListItemPriceComponent
import com.syrino.android.features.content.shared.PromoCardComponent
import com.syrino.android.features.content.shared.StackedAvatarComponent
import com.syrino.android.features.content.shared.data.BaseDraft
import com.syrino.android.features.course.components.TableOfContentItemComponent
import com.syrino.android.features.feed.cards.post.course.CourseItemCard
import com.syrino.android.features.feed.components.PostCardComposite
import com.syrino.android.features.feed.components.TagComponent
import com.syrino.android.features.feed.components.events.EventRSVPComponent
import com.syrino.android.features.feed.components.polls.PollPercentageComponent
import com.syrino.android.features.location.screens.LocationDrilldownFragment
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import com.syrino.android.features.quiz.components.QuizAnswerComponent
import com.syrino.android.features.quiz.components.QuizResultsComposite
import com.syrino.android.features.quiz.components.QuizResultsComponentBinder
import com.syrino.android.features.quiz.components.QuizResultsItemComponent
import com.syrino.android.features.quiz.components.QuizResultsModel
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.features.quiz.screens.QuizQuestionFragment
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.views.IconView
import kotlinx.coroutines.flow.MutableStateFlow

// Lazily supplies a binding or value for [target]; [type] selects which one.
class ComponentBindingSupplier(val target: Any, val type: Int) : () -> Any {
  override fun invoke(): Any {
    // Every branch returns, so the result's runtime type is set by type alone: for example, type 3
    // yields a ComponentProductListItemBinding and type 19 yields an Int.
    when (type) {
      // The binding types (0–6, 8, 11, 15, 16 and the fallback) call the generated bind on
      // rootView, which looks up child views by id in that existing view and inflates nothing, so
      // the component's view must already exist.
      0 -> return ComponentItemPreviewCardBinding.bind((target as ItemPreviewCardComponent).rootView)
      1 -> return ComponentMemberListItemBinding.bind((target as MemberListComponent).rootView)
      2 -> return ComponentMiniEventCardBinding.bind((target as MiniEventCardComponent).rootView)
      3 -> return ComponentProductListItemBinding.bind((target as ProductListItemComponent).rootView)
      4 -> return ComponentProductListItemPriceBinding.bind((target as ProductListItemPriceComponent).rootView)
      5 -> return ComponentPromoCardBinding.bind((target as PromoCardComponent).rootView)
      6 -> return ComponentStackedAvatarBinding.bind((target as StackedAvatarComponent).rootView)
      // This type returns the LayoutInflater taken from the composite's root view rather than a
      // binding.
      7 -> return (target as PostCardComposite).rootView.layoutInflater
      8 -> return ComponentTagBinding.bind((target as TagComponent).rootView)
      // This type is used only for its side effect: the handle returned by showing the location
      // drill-down is stored on the profile edit model, and the caller receives Unit.
      9 -> {
        (target as ProfileEditFragmentModel).locationDrilldownResult = FragmentNavigator.showFragmentForResult(LocationDrilldownFragment())
        return Unit
      }
      // The flow is seeded once with the draft's dirty state at call time; it is a new flow on
      // each call.
      10 -> return MutableStateFlow((target as BaseDraft).isDirty())
      11 -> return ComponentQuizAnswerBinding.bind((target as QuizAnswerComponent).rootView)
      12 -> {
        val quizResultsComposite = target as QuizResultsComposite
        // The composite's model must be a QuizResultsModel, or this cast fails; its data is
        // wrapped in a pageable model and the adapter is tied to the composite's lifecycleScope
        // and view context.
        val adapter = ComponentAdapter.create(quizResultsComposite.lifecycleScope, SimpleIndexablePageableModel((quizResultsComposite.model as QuizResultsModel).data), quizResultsComposite.viewContext)
        // The binder is registered before the adapter is returned, so the caller receives an
        // adapter that already has it.
        adapter.registerComponentBinder(QuizResultsComponentBinder(quizResultsComposite))
        return adapter
      }
      // Each call creates a new IconView in the item's view context, wrapped in a ViewComponent.
      13 -> return ViewComponent(IconView((target as QuizResultsItemComponent).viewContext))
      // The SwitchAction runs at once and the caller receives Unit.
      14 -> {
        (target as SwitchAction).run()
        return Unit
      }
      15 -> return ComponentTableOfContentItemBinding.bind((target as TableOfContentItemComponent).rootView)
      16 -> return ComponentEventRsvpBinding.bind((target as EventRSVPComponent).rootView)
      17 -> {
        // The member's id is converted to a string for the analytics object id; the event is
        // logged immediately and Unit is returned.
        ClickAnalyticsEventModel(ClickEvent.MEMBER_PROFILE_FROM_CUSTOM_FIELD_SEGMENT_MEMBER_LIST, objectType = ObjectType.USER, objectId = (target as MemberData).id.toString()).logEvent()
        return Unit
      }
      // CourseItemCard.empty() is passed as the default to getArgumentSafe, and the result is cast
      // back to CourseItemCard.
      18 -> return (target as QuizFragment).getArgumentSafe("quiz_questions", CourseItemCard.empty()) as CourseItemCard
      // Returns 0 when the fragment has no arguments bundle; Bundle.getInt also returns 0 when the
      // position key is absent.
      19 -> return (target as QuizQuestionFragment).arguments?.getInt("position") ?: 0
      else -> return ComponentPollPercentageLayoutBinding.bind((target as PollPercentageComponent).rootView)
    }
  }
}
