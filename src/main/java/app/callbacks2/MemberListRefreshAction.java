/*
 * Runs after a follow or unfollow request to rerender the member list and clear the component's
 * in-flight flag. Both action codes do exactly the same work.
 */
package app.callbacks2;

import com.syrino.android.app.callbacks.MNAction;
import com.syrino.android.features.content.shared.MemberListComponent;

import java.io.Serializable;

public final class MemberListRefreshAction implements MNAction, Serializable
{
    public final int               action;
    public final MemberListComponent component;
    public @Override void runThrows() {
        switch (this.action) {
            case 0:
                component.renderAndPopulate();
                // Clearing this flag re-enables follow taps; if it stayed true,
                // MemberListClickListener would ignore every later follow tap on this component.
                component.followRequestInFlight = false;
                break;
            default:
                component.renderAndPopulate();
                component.followRequestInFlight = false;
        }
    }
    
    public MemberListRefreshAction(MemberListComponent memberListComponent, int action) {
        this.action = action;
        this.component = memberListComponent;
    }
}
