/*
 * View components for quiz answers and results, and a binder that turns each result person into a
 * gutter row.
 */
package com.syrino.android.features.quiz.components

import android.content.Context
import android.view.View
import com.syrino.android.data.models.Person
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.ViewComponentModel
import com.syrino.android.ui.components.subcomponent.title.PersonGutterItem
import com.syrino.android.ui.components.subcomponent.title.PersonGutterModel
import kotlinx.coroutines.CoroutineScope

class QuizAnswerComponent(view: View) : ViewComponent(view)

class QuizResultsItemComponent(view: View) : ViewComponent(view)

class QuizResultsModel(val data: List<Person>) : ViewComponentModel()

/** A quiz's results; their list loads in [lifecycleScope]. */
class QuizResultsComposite(view: View, model: QuizResultsModel, val lifecycleScope: CoroutineScope) : ViewComponent(view, model)

/** Rows on the composite's context. */
class QuizResultsComponentBinder(val composite: QuizResultsComposite) : (Context, Person) -> PersonGutterItem {
    /**
     * The context argument is ignored; every row is built on the composite's view context.
     */
    override fun invoke(context: Context, person: Person) = PersonGutterItem(composite.viewContext, PersonGutterModel(person))
}
