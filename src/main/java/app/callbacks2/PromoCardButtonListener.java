/*
 * Sends a promo card button tap to the component's model: action 0 signals a left button click and
 * any other code a right button click. The model is fetched from the component at click time, not
 * at construction.
 */
package app.callbacks2;

import android.view.View;

import com.syrino.android.features.content.shared.PromoCardComponent;

public final class PromoCardButtonListener implements View.OnClickListener
{
    public final int             action;
    public final PromoCardComponent component;
    public @Override void onClick(View v) {
        switch (this.action) {
            case 0:
                component.getModel().signalLeftButtonClick();
                break;
            default:
                component.getModel().signalRightButtonClick();
        }
    }
    
    public PromoCardButtonListener(PromoCardComponent promoCardComponent, int action) {
        this.action = action;
        this.component = promoCardComponent;
    }
}
