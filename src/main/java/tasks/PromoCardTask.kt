package tasks

import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.features.content.posts.global.components.SpaceSelectionModel

/** The state a snapshot flow watches; [selector] 28 is the space picked on the new-post screen. */
class PromoCardTask(private val model: SpaceSelectionModel, private val selector: Int) : () -> FlexSpace? {
    override fun invoke() = model.space
}
