/*
 * Wraps a PromoCardJoinAction as a serializable MNAction. Every action code, 0, 1, 2 or any other,
 * just runs the delegate, so the stored code does not change the behaviour.
 */
package app.callbacks2;

import com.syrino.android.app.callbacks.MNAction;

import java.io.Serializable;

public final class PromoCardAction implements MNAction, Serializable
{
    public final int              action;
    public final PromoCardJoinAction delegate;
    public @Override void runThrows() {
        switch (this.action) {
            case 0:
            case 1:
            case 2:
            default:
                delegate.run();
                break;
        }
    }
    
    public PromoCardAction(PromoCardJoinAction promoCardJoinAction, int action) {
        this.action = action;
        this.delegate = promoCardJoinAction;
    }
}
