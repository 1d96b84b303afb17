package app.callbacks2

import com.syrino.android.features.content.shared.ProductListItemPriceComponent
import com.syrino.android.ui.views.CustomTextView

// Fills the left (type 0) or right price into the given text view.
class ProductPriceTextUpdater(val component: ProductListItemPriceComponent, val type: Int) : (CustomTextView) -> Unit {
  override fun invoke(view: CustomTextView) {
    // Any type other than 0 shows the right price. Both prices go through setTextAsHtml, so markup
    // in them is rendered.
    when (type) {
      0 -> view.setTextAsHtml(component.model.leftPrice)
      else -> view.setTextAsHtml(component.model.rightPrice)
    }
  }
}
