/*
 * Holds the profile editor's state as Compose state. The user state goes from Loading to the
 * result of ProfileEditLoadAction, and the about-me questions fill in asynchronously. Updates
 * after the load apply only to a Success state. A Factory builds the model with a given questions
 * use case.
 */
package com.syrino.android.features.profile.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrino.android.data.models.User
import com.syrino.android.features.aboutmegenerator.service.AboutMeServiceImpl
import com.syrino.android.features.aboutmegenerator.usecases.GetAboutMeQuestionsImpl
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.profile.models.GeneratedAboutMeState
import com.syrino.android.features.profile.models.ScrollTargetState
import com.syrino.android.features.profile.models.UserState
import kotlinx.coroutines.Deferred
import com.syrino.android.ui.utils.ModelFactory
import kotlinx.coroutines.launch
import profile.edit.ProfileEditLoadAction

/** The profile editor's state, which its screen shows. */
class ProfileEditFragmentModel(getAboutMeQuestions: GetAboutMeQuestionsImpl = GetAboutMeQuestionsImpl(AboutMeServiceImpl())) : ViewModel() {
    /**
     * The list starts empty. The questions are fetched in viewModelScope when the model is built
     * and appended when they arrive; the fetch is cancelled along with the model.
     */
    val aboutMeQuestions = mutableStateListOf<String>().also { viewModelScope.launch { it += getAboutMeQuestions() } }

    /**
     * The state starts as Loading, so the screen shows loading before the first load.
     */
    val userState: MutableState<UserState> = mutableStateOf(UserState.Loading)

    var locationDrilldownResult: Deferred<Any?>? = null

    /**
     * Every state change goes through this method.
     */
    fun setUserState(state: UserState) {
        userState.value = state
    }

    /** Shows loading, fetches what the editor lacks (everything when [forceRefresh]), then the profile. */
    fun load(forceRefresh: Boolean, scrollTarget: ProfileEditScrollTarget?) {
        // Loading is set first, so the old profile is not shown while the new one loads.
        setUserState(UserState.Loading)
        // Each load gets a fresh scroll state for the given target.
        ProfileEditLoadAction(forceRefresh, this, mutableStateOf(ScrollTargetState(scrollTarget)), scrollTarget).invoke()
    }

    fun updateUser(user: User) = updateSuccess { it.copy(user = user) }

    fun dismissGeneratedAboutMe() = updateSuccess { it.copy(aboutMeState = GeneratedAboutMeState.Hidden) }

    /**
     * Unless the state is Success, the change is dropped. For example, updateUser during Loading
     * does nothing.
     */
    private fun updateSuccess(change: (UserState.Success) -> UserState) {
        (userState.value as? UserState.Success)?.let { setUserState(change(it)) }
    }

    class Factory(getAboutMeQuestions: GetAboutMeQuestionsImpl) : ModelFactory({ ProfileEditFragmentModel(getAboutMeQuestions) })
}
