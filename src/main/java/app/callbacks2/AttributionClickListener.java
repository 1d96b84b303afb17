/*
 * Routes a click on an attribution view to one of the component's handlers, chosen by the action
 * code fixed at construction. Code 0 signals a subtitle click, code 1 an avatar-and-title click,
 * and any other code a more-menu button click.
 */
package app.callbacks2;

import android.view.View;

import com.syrino.android.features.content.shared.AttributionComponent;

public final class AttributionClickListener implements View.OnClickListener
{
    public final int             action;
    public final AttributionComponent component;
    public @Override void onClick(View v) {
        switch (this.action) {
            case 0:
                component.attributionModel.signalSubtitleClick();
                break;
            case 1:
                // Without an avatar-and-title listener on the model, the click goes to the
                // component's own click listener, with false.
                if (component.attributionModel.hasAvatarAndTitleClickListener()) {
                    component.attributionModel.signalAvatarAndTitleClick();
                } else {
                    component.invokeClickListener(false);
                }
                break;
            default:
                component.attributionModel.signalMoreMenuButtonClick();
        }
    }
    
    public AttributionClickListener(AttributionComponent attributionComponent, int action) {
        this.action = action;
        this.component = attributionComponent;
    }
}
