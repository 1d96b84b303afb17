/*
 * When run, hands the stored person back to the model's handlePerson, repeating that step with the
 * same data.
 */
package app.profile

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.data.models.Person
import com.syrino.android.features.profile.models.SupplementalDataModel

class ProfileRetryAction(private val model: SupplementalDataModel, private val person: Person, private val selector: Int) : MNAction {
    override fun runThrows() = model.handlePerson(person)
}
