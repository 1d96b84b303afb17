package app.callbacks2;

import android.view.View;

import com.syrino.android.app.navigation.FragmentNavigator;
import com.syrino.android.app.network.NetworkPresenter;
import com.syrino.android.data.json.MemberData;
import com.syrino.android.data.models.Person;
import com.syrino.android.data.models.User;
import com.syrino.android.features.content.shared.MemberListComponent;
import com.syrino.android.ui.utils.DialogUtil;

import kotlin.reflect.KProperty;

/**
 * Action 0 opens the member's more-options dialog, and action 1 toggles following that member.
 * Only the constructor's argument order sets which one is used.
 */
public final class MemberListClickListener implements View.OnClickListener
{
    public final int              action;
    public final MemberData       memberData;
    public final MemberListComponent component;
    public @Override void onClick(View v) {
        switch (this.action) {
            case 0:
                MemberData memberData = this.memberData;
                MemberListComponent memberListComponent = this.component;
                KProperty[] kPropertyArr = MemberListComponent.$$delegatedProperties;
                DialogUtil.showMemberMoreOptions(Person.Companion.create(memberData), memberListComponent.getModel().getSpaceIdContext(), new MemberListConsumer(memberListComponent, 3));
                break;
            default:
                MemberData memberData2 = this.memberData;
                MemberListComponent memberListComponent2 = this.component;
                // Ignore taps while a follow request is still running
                if (!memberListComponent2.followRequestInFlight) {
                    // The flag is set before anything else so repeated taps are ignored.
                    // MemberListRefreshAction, or MemberListConsumer on an error, clears it.
                    memberListComponent2.followRequestInFlight = true;
                    if (User.Companion.current().hasFollowedMember(memberData2)) {
                        // The local follow state is flipped and rendered before the network call,
                        // so the change shows at once.
                        User.Companion.current().toggleMemberFollow(memberData2.id, false);
                        memberListComponent2.renderAndPopulate();
                        NetworkPresenter.unFollowUser(FragmentNavigator.getCurrentFragment(), memberData2.id, new MemberListRefreshAction(memberListComponent2, 1), new MemberListConsumer(memberListComponent2, 0));
                    } else {
                        User.Companion.current().toggleMemberFollow(memberData2.id, true);
                        memberListComponent2.renderAndPopulate();
                        NetworkPresenter.followUser(FragmentNavigator.getCurrentFragment(), memberData2.id, new MemberListRefreshAction(memberListComponent2, 0), new MemberListConsumer(memberListComponent2, 1));
                    }
                }
        }
    }
    
    /**
     * Passing the data first selects action 0, the more-options dialog.
     */
    public MemberListClickListener(MemberData memberData, MemberListComponent memberListComponent) {
        this.action = 0;
        this.memberData = memberData;
        this.component = memberListComponent;
    }
    
    /**
     * Passing the component first selects action 1, the follow toggle.
     */
    public MemberListClickListener(MemberListComponent memberListComponent, MemberData memberData) {
        this.action = 1;
        this.component = memberListComponent;
        this.memberData = memberData;
    }
}
