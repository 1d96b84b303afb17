/*
 * Paging state that handlePage updates for each page answer, plus an error consumer that sets a
 * button idle and shows the error.
 */
package app.flexspaces

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import com.syrino.android.models.utils.ToastUtil

open class PageLoader {
    var page = 1
    var hasMore = true

    companion object {
        fun handlePage(loader: PageLoader, consumer: MNConsumer<Any?>, data: ListData<*>) {
            // Bumped before the items go on, so after the first page the consumer sees page 2.
            loader.page++
            loader.hasMore = data.hasMoreItems()
            consumer.accept(data.items)
        }
    }
}

class ErrorDismissCallback(private val button: ButtonModel, code: Int) : MNConsumer<CommandError> {
    override fun acceptThrows(value: CommandError) {
        button.markBusy(false)
        ToastUtil.showError(value)
    }
}
