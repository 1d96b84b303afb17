/*
 * Runs one of several small navigation and calendar callbacks, selected by the integer stored at
 * construction. Case 4 builds a small dialog with two calendar sync actions. Their callbacks are
 * new instances of this same class with codes 2 and 3, which open the browser at the user's
 * calendar sync link, passing true or false respectively. Case 1 only writes a debug log message.
 */
package feed.actions;

import com.syrino.android.R;
import com.syrino.android.app.callbacks.MNAction;
import com.syrino.android.app.managers.AppConfig;
import com.syrino.android.app.managers.AppUtil;
import com.syrino.android.app.navigation.FragmentNavigator;
import com.syrino.android.data.models.ActionWithTitle;
import com.syrino.android.ui.dialogs.SmallDialogBuilder;

import java.io.Serializable;

import timber.log.Timber;

/**
 * Each case is a separate callback chosen by number. Cases 0, 5, 6, 7, 9 and the default do
 * nothing.
 */
public final class NavigationAction implements MNAction, Serializable
{
    /**
     * The case code is final, so a given instance always runs the same branch.
     */
    public final int action;
    public @Override void runThrows() {
        switch (this.action) {
            case 0:
                return;
            case 1:
                Timber.d("Player has completed initialization");
                return;
            case 2:
                AppUtil.launchBrowser(AppConfig.INSTANCE.getSyncCalendarLinkForUser(true));
                return;
            case 3:
                AppUtil.launchBrowser(AppConfig.INSTANCE.getSyncCalendarLinkForUser(false));
                return;
            case 4:
                SmallDialogBuilder builder = new SmallDialogBuilder(null, 1, null);
                // Each nested action carries only its int code, so it captures no outer state.
                builder.addAction(new ActionWithTitle(R.string.events_apple_cal_sync, new NavigationAction(2)));
                builder.addAction(new ActionWithTitle(R.string.events_google_cal_sync, new NavigationAction(3)));
                builder.show();
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                // Case 8 hands off to the navigator's back handling.
                FragmentNavigator.handleBackPressed();
                return;
            case 9:
                return;
            default:
                return;
        }
    }
    
    public NavigationAction(int action) {
        this.action = action;
    }
}
