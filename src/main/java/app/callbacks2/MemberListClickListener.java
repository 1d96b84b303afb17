/*
 * Handles taps on a member list row, with the action code set by which constructor was used.
 * Action 0 opens a more-options dialog for the member, scoped to the model's space id. Action 1
 * toggles following the member: it updates the current user locally and rerenders first, then
 * sends the network request with MemberListRefreshAction and MemberListConsumer as callbacks. The
 * component's followRequestInFlight flag is shared with those callbacks and blocks overlapping
 * follow requests.
 */
package app.callbacks2;

import android.view.View;

import com.syrino.android.app.navigation.FragmentNavigator;
import com.syrino.android.app.network.NetworkPresenter;
import com.syrino.android.data.json.MemberData;
import com.syrino.android.data.models.Person;
import com.syrino.android.data.models.User;
import com.syrino.android.features.content.shared.MemberListComponent;
import com.syrino.android.ui.utils.DialogUtil;

public final class MemberListClickListener implements View.OnClickListener
{
    public final int              action;
    public final MemberData       memberData;
    public final MemberListComponent component;
    public @Override void onClick(View v) {
        switch (this.action) {
            case 0:
                // The member is wrapped as a Person built from the row's MemberData, so the dialog
                // works on a fresh object rather than on the data itself.
                DialogUtil.showMemberMoreOptions(Person.Companion.create(memberData), component.getModel().getSpaceIdContext(), new MemberListConsumer(component, 3));
                break;
            default:
                // Ignore taps while a follow request is still running
                if (!component.followRequestInFlight) {
                    // The flag is set before anything else so repeated taps are ignored.
                    // MemberListRefreshAction, or MemberListConsumer on an error, clears it.
                    component.followRequestInFlight = true;
                    // The local follow state is flipped and the list rerendered ahead of the
                    // request, so the row shows the new state without waiting for the network.
                    if (User.Companion.current().hasFollowedMember(memberData)) {
                        User.Companion.current().toggleMemberFollow(memberData.id, false);
                        component.renderAndPopulate();
                        NetworkPresenter.unFollowUser(FragmentNavigator.getCurrentFragment(), memberData.id, new MemberListRefreshAction(component, 1), new MemberListConsumer(component, 0));
                    } else {
                        User.Companion.current().toggleMemberFollow(memberData.id, true);
                        component.renderAndPopulate();
                        NetworkPresenter.followUser(FragmentNavigator.getCurrentFragment(), memberData.id, new MemberListRefreshAction(component, 0), new MemberListConsumer(component, 1));
                    }
                }
        }
    }
    
    /**
     * Argument order alone picks the action: member data first gives action 0, the more-options
     * dialog.
     */
    public MemberListClickListener(MemberData memberData, MemberListComponent memberListComponent) {
        this.action = 0;
        this.memberData = memberData;
        this.component = memberListComponent;
    }
    
    /**
     * Component first gives action 1, the follow toggle.
     */
    public MemberListClickListener(MemberListComponent memberListComponent, MemberData memberData) {
        this.action = 1;
        this.component = memberListComponent;
        this.memberData = memberData;
    }
}
