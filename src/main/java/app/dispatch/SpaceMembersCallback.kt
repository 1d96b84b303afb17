package app.dispatch

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.ListData
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment

/** Hands [fragment]'s members request outcome to [callback]: the page's members ([code] 2) or the error (3). */
class SpaceMembersCallback(val fragment: AboutFlexSpaceFragment, private val callback: MNConsumer<Any?>, private val code: Int) : MNConsumer<Any?> {
    override fun acceptThrows(value: Any?) = callback.accept(if (code == 2) (value as ListData<*>).items else value)
}
