/*
 * Reads the model's space value fresh on every invocation rather than capturing it once.
 */
package tasks

import com.syrino.android.features.content.posts.global.components.SpaceSelectionModel

class PromoCardTask(private val model: SpaceSelectionModel, selector: Int) : () -> Any? {
    override fun invoke() = model.space.value
}
