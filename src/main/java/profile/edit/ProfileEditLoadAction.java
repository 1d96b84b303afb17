/*
 * Prepares data for the profile edit screen by queuing fetch tasks on a ParallelExecutor and
 * starting them together. Personal links are fetched only when a refresh is forced or the current
 * user has not fetched them yet. Custom fields are fetched only when a refresh is forced or the
 * user's custom field list is empty. The executor is given a SwitchAction over the model and
 * content state, and a ProfileEditLoadCallback carrying the refresh flag and scroll target.
 */
package profile.edit;

import androidx.compose.runtime.MutableState;

import com.syrino.android.data.models.User;
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget;
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel;
import com.syrino.android.presenters.utils.ParallelExecutor;

import fetchtasks.FetchTaskAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.restore.SwitchAction;

public final class ProfileEditLoadAction implements Function0
{
    public final boolean                           forceRefresh;
    public final ProfileEditFragmentModel            model;
    public final MutableState contentState;
    public final ProfileEditScrollTarget             scrollTarget;
    public @Override Object invoke() {
        ParallelExecutor parallelExecutor = new ParallelExecutor();
        if (forceRefresh || !User.Companion.current().getHasFetchedPersonalLinks()) {
            parallelExecutor.addTask(new ParallelExecutor.ParallelTask("Fetch personal links", true, new FetchTaskAction(19)));
        }
        // An empty list counts as not loaded, so a user with no custom fields triggers this fetch
        // on every load.
        boolean empty = User.Companion.current().getCustomFields().getItems().isEmpty();
        if (forceRefresh || empty) {
            parallelExecutor.addTask(new ParallelExecutor.ParallelTask("Fetch Custom Fields", true, new FetchTaskAction(20)));
        }
        // With forceRefresh false, personal links already fetched and custom fields present, no
        // task is added, yet execute still runs with both callbacks.
        parallelExecutor.execute(new SwitchAction(model, contentState, 19), new ProfileEditLoadCallback(model, forceRefresh, scrollTarget, 0));
        // Returns Unit to satisfy the Kotlin no-argument function contract.
        return Unit.INSTANCE;
    }
    
    public ProfileEditLoadAction(boolean forceRefresh, ProfileEditFragmentModel profileEditFragmentModel, MutableState mutableState, ProfileEditScrollTarget profileEditScrollTarget) {
        this.forceRefresh = forceRefresh;
        this.model = profileEditFragmentModel;
        this.contentState = mutableState;
        this.scrollTarget = profileEditScrollTarget;
    }
}
