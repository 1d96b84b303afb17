package feed.actions;

import com.syrino.android.R;
import com.syrino.android.app.callbacks.MNAction;
import com.syrino.android.app.managers.AppConfig;
import com.syrino.android.app.managers.AppUtil;
import com.syrino.android.app.navigation.FragmentNavigator;
import com.syrino.android.data.models.ActionWithTitle;
import com.syrino.android.data.models.Event;
import com.syrino.android.data.models.VideoSource;
import com.syrino.android.features.course.screens.TableOfContentsFragment;
import com.syrino.android.features.feed.components.TagComponent;
import com.syrino.android.features.feed.components.coursework.CourseworkComposite;
import com.syrino.android.features.feed.components.events.EventInfoComposite;
import com.syrino.android.features.quiz.screens.QuizFragment;
import com.syrino.android.ui.dialogs.SmallDialogBuilder;

import java.io.Serializable;

import kotlin.reflect.KProperty;

import timber.log.Timber;

/**
 * Each case is a separate callback chosen by number. Cases 0, 5, 6, 7, 9 and the default only
 * touch a class member and otherwise do nothing.
 */
public final class NavigationAction implements MNAction, Serializable
{
    public final int action;
    public @Override void runThrows() {
        switch (this.action) {
            case 0:
                KProperty[] kPropertyArr = TagComponent.$$delegatedProperties;
                return;
            case 1:
                Timber.d("Player has completed initialization");
                return;
            case 2:
                Event.Companion companion = Event.Companion;
                // Cases 2 and 3 open the calendar sync link. Case 4 ties true to the Apple entry
                // and false to the Google entry.
                AppUtil.launchBrowser(AppConfig.INSTANCE.getSyncCalendarLinkForUser(true));
                return;
            case 3:
                Event.Companion companion2 = Event.Companion;
                AppUtil.launchBrowser(AppConfig.INSTANCE.getSyncCalendarLinkForUser(false));
                return;
            case 4:
                Event.Companion companion3 = Event.Companion;
                // The menu's entries are NavigationAction(2) and NavigationAction(3), so
                // renumbering those cases breaks this dialog.
                SmallDialogBuilder builder = new SmallDialogBuilder(null, 1, null);
                builder.addAction(new ActionWithTitle(R.string.events_apple_cal_sync, new NavigationAction(2)));
                builder.addAction(new ActionWithTitle(R.string.events_google_cal_sync, new NavigationAction(3)));
                builder.show();
                return;
            case 5:
                VideoSource.Companion companion4 = VideoSource.Companion;
                return;
            case 6:
                int stable = CourseworkComposite.$stable;
                return;
            case 7:
                EventInfoComposite.Companion companion5 = EventInfoComposite.Companion;
                return;
            case 8:
                QuizFragment.Companion companion6 = QuizFragment.Companion;
                // Case 8 hands off to the navigator's back handling. Case 9, under the same class,
                // does nothing.
                FragmentNavigator.handleBackPressed();
                return;
            case 9:
                QuizFragment.Companion companion7 = QuizFragment.Companion;
                return;
            default:
                TableOfContentsFragment.Companion companion8 = TableOfContentsFragment.Companion;
                return;
        }
    }
    
    public NavigationAction(int action) {
        this.action = action;
    }
}
