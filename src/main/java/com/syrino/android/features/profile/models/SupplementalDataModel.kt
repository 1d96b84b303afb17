/*
 * Loads a profile's supplemental data for the person being shown and tracks how that load stands.
 * On success the data is stored and DispatchAction runs with the subclass's loadedAction. On
 * failure, your-profile models hand the error to SwitchingCallback. Other models record an Error
 * state whose retry repeats the load.
 */
package com.syrino.android.features.profile.models

import androidx.lifecycle.ViewModel
import app.actions2.DispatchAction
import app.callbacks.SwitchingCallback
import com.google.gson.JsonObject
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.Person

/**
 * A profile screen's model: the person shown and their supplemental data, loaded from the API.
 * [loadedAction] is the DispatchAction type that marks this kind of model loaded.
 */
abstract class SupplementalDataModel(private val loadedAction: Int) : ViewModel() {
    var person: Person? = null
    var supplementalData: JsonObject? = null
        private set
    var supplementalDataState: SupplementalDataState = SupplementalDataState.Loading
        private set

    fun setSupplementalDataState(state: SupplementalDataState) {
        supplementalDataState = state
    }

    /** Shows [person] and loads their supplemental data; a failure keeps a retry. */
    fun handlePerson(person: Person) {
        // The previous supplementalData stays in place until the new data arrives.
        this.person = person
        // Loading is set before the request, so a stale Error is not shown while the request runs.
        setSupplementalDataState(SupplementalDataState.Loading)
        NetworkPresenter.getSupplementalData(null, person.id, {
            supplementalData = it
            DispatchAction(this, loadedAction).run()
        }, if (this is YourProfileFragmentModel) SwitchingCallback(this, person, 0x12)
        else MNConsumer { setSupplementalDataState(SupplementalDataState.Error(it, MNAction { handlePerson(person) })) })
    }
}
