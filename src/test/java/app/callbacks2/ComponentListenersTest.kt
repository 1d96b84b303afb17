/*
 * Checks how component click, touch and adapter listeners route input. Attribution taps go to
 * model actions, or to the component's consumer when the model has none. Composer touches count
 * only on release. Presence-bar taps use the consumer set at click time, promo buttons fire left
 * or right, and prices render as HTML. Each tap appends a label to taps, so the final list shows
 * both which handlers ran and their order.
 */
package app.callbacks2

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNBiConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNResult
import com.syrino.android.contexts.MainActivity
import com.syrino.android.databinding.ComponentAttributionBinding
import com.syrino.android.databinding.ComponentProductListItemPriceBinding
import com.syrino.android.features.content.shared.AttributionComponent
import com.syrino.android.features.content.shared.AttributionModel
import com.syrino.android.features.content.shared.ComposerBarComponent
import com.syrino.android.features.content.shared.ComposerBarModel
import com.syrino.android.features.content.shared.LegacyAvatarBarModel
import com.syrino.android.features.content.shared.LegacyPresenceBarComponent
import com.syrino.android.features.content.shared.ProductListItemPriceComponent
import com.syrino.android.features.content.shared.ProductListItemPriceModel
import com.syrino.android.features.content.shared.PromoCardComponent
import com.syrino.android.features.content.shared.PromoCardModel
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppHarness

@RunWith(RobolectricTestRunner::class)
class ComponentListenersTest {
    private lateinit var activity: MainActivity
    private val taps = mutableListOf<String>()

    @Before fun start() {
        activity = AppHarness.startApp()
    }

    @After fun end() = AppHarness.tearDown()

    /**
     * Builds an action that appends its name to taps when run.
     */
    private fun tap(name: String) = MNAction { taps += name }

    @Test fun attributionTapsReachTheModelOrTheComponent() {
        // The avatar-and-title handler is null at first, while subtitle and more have actions.
        val model = AttributionModel("Avery", "2h", tap("subtitle"), null, tap("more"))
        val component = AttributionComponent(activity, model).apply { renderAndPopulate() }
        component.clickListener = MNConsumer { taps += "component long=$it" }
        val binding = ComponentAttributionBinding.bind(component.rootView)
        binding.subtitle.performClick()
        // With no model handler, the avatar tap falls through to the component's clickListener
        // with false.
        binding.avatar.performClick()
        // Setting the handler after rendering still takes effect, so the title tap reads it at
        // click time.
        model.onAvatarAndTitleClick = tap("avatar and title")
        binding.title.performClick()
        binding.moreMenuButton.performClick()
        assertEquals(listOf("subtitle", "component long=false", "avatar and title", "more"), taps)
    }

    @Test fun onlyATouchUpReachesTheComposerAndItsAnswerDecides() {
        val model = ComposerBarModel(onInputFieldTouch = MNResult { taps += "field"; true })
        val component = ComposerBarComponent(activity, model).apply { renderAndPopulate() }
        val field = component.rootView.findViewById<View>(R.id.input_field)!!
        // Calls the registered touch listener directly with a synthetic event and returns its
        // answer.
        fun touch(view: View, action: Int) = shadowOf(view).onTouchListener.onTouch(view, MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        // A press is not passed on and returns false. The release calls the model's handler and
        // returns its true.
        assertFalse(touch(field, MotionEvent.ACTION_DOWN))
        assertTrue(touch(field, MotionEvent.ACTION_UP))
        assertEquals(listOf("field"), taps)
        // With no onTouch set, the bar returns false and records nothing. Once set, its false
        // answer is passed back.
        assertFalse(touch(component.rootView, MotionEvent.ACTION_UP))
        model.onTouch = MNResult { taps += "bar"; false }
        assertFalse(touch(component.rootView, MotionEvent.ACTION_UP))
        assertEquals(listOf("field", "bar"), taps)
    }

    @Test fun aPresenceTapGoesToTheConsumerSetAtClickTime() {
        val item = LegacyAvatarBarModel.Item("Blake Moss", "http://localhost/assets/blake.png")
        val component = LegacyPresenceBarComponent(activity, LegacyAvatarBarModel(listOf(item))).apply { renderAndPopulate() }
        val adapter = (component.rootView as RecyclerView).adapter as LegacyPresenceBarComponent.PresenceBarAdapter
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0).also { adapter.onBindViewHolder(it, 0) }
        // The first click happens before any consumer is set and must record nothing.
        holder.avatar.performClick()
        component.itemClickConsumer = MNBiConsumer { bar, clicked -> taps += "primary ${clicked.name} ${bar === component}" }
        component.itemSecondaryClickConsumer = MNBiConsumer { _, clicked -> taps += "secondary ${clicked.name}" }
        // The avatar goes to the primary consumer, which receives this bar and the item, and the
        // name goes to the secondary one.
        holder.avatar.performClick()
        holder.name.performClick()
        assertEquals(listOf("primary Blake Moss true", "secondary Blake Moss"), taps)
    }

    @Test fun promoButtonsSignalLeftAndRight() {
        val component = PromoCardComponent(activity, PromoCardModel("Not now", "Join", tap("left"), tap("right"))).apply { renderAndPopulate() }
        // Right is tapped before left, and the recorded order matches the taps.
        component.binding.rightButton.performClick()
        component.binding.leftButton.performClick()
        assertEquals(listOf("right", "left"), taps)
    }

    @Test fun pricesRenderAsHtml() {
        val component = ProductListItemPriceComponent(activity, ProductListItemPriceModel("<b>$5</b> a month", "$50 a year"))
        component.renderAndPopulate()
        val binding = ComponentProductListItemPriceBinding.bind(component.rootView)
        assertEquals("$5 a month", binding.leftPrice.text.toString())
        // The bold span covers the first two characters, $5, which shows the left price was parsed
        // as HTML.
        val bold = (binding.leftPrice.text as Spanned).getSpans(0, 2, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        // The right price has no markup and is shown as given.
        assertEquals("$50 a year", binding.rightPrice.text.toString())
    }
}
