package app.callbacks2;

import android.view.View;

import com.syrino.android.features.content.shared.PromoCardComponent;

import kotlin.reflect.KProperty;

/**
 * Action 0 signals the model's left button, and every other value, not just 1, signals the right
 * button.
 */
public final class PromoCardButtonListener implements View.OnClickListener
{
    public final int             action;
    public final PromoCardComponent component;
    public @Override void onClick(View v) {
        switch (this.action) {
            case 0:
                PromoCardComponent promoCardComponent = component;
                KProperty[] kPropertyArr = PromoCardComponent.$$delegatedProperties;
                promoCardComponent.getModel().signalLeftButtonClick();
                break;
            default:
                PromoCardComponent promoCardComponent2 = component;
                KProperty[] kPropertyArr2 = PromoCardComponent.$$delegatedProperties;
                promoCardComponent2.getModel().signalRightButtonClick();
        }
    }
    
    /**
     * Pass 0 for the left button. Any other number maps to the right one.
     */
    public PromoCardButtonListener(PromoCardComponent promoCardComponent, int action) {
        this.action = action;
        this.component = promoCardComponent;
    }
}
