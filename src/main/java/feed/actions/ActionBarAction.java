/*
 * Runs one of three callbacks for an action bar component, picked by action code. Code 0 shows a
 * dark loading dialog and calls delete on the post card model, code 1 runs the component's
 * confirmed-action handling, and any other code clears the busy flag and rerenders.
 */
package feed.actions;

import app.actions.MultiAction;

import app.actions.CodeAction;

import com.syrino.android.app.callbacks.MNAction;
import com.syrino.android.features.feed.components.ActionBarComponent;
import com.syrino.android.ui.dialogs.LoadingDialog;

import java.io.Serializable;

public final class ActionBarAction implements MNAction, Serializable
{
    public final int               action;
    public final ActionBarComponent component;
    public @Override void runThrows() {
        switch (this.action) {
            case 0:
                LoadingDialog.showDark();
                component.getModel().getPostCardModel().delete(component, new MultiAction(29), new CodeAction(25));
                break;
            case 1:
                component.handleConfirmedAction();
                break;
            default:
                // Busy is cleared before rendering so the rerender reflects the idle state.
                component.isBusy = false;
                component.renderAndPopulate();
        }
    }
    
    public ActionBarAction(ActionBarComponent actionBarComponent, int action) {
        this.action = action;
        this.component = actionBarComponent;
    }
}
