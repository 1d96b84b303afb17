package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.syrino.android.app.callbacks.MNResult;
import com.syrino.android.features.content.shared.ComposerBarComponent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 forwards touch-up events to the input-field callback, and any other value forwards them
 * to the general touch callback.
 */
public final class ComposerTouchListener implements View.OnTouchListener
{
    public final int             action;
    public final ComposerBarComponent component;
    public @Override boolean onTouch(View v, MotionEvent event) {
        switch (this.action) {
            case 0:
                // Only ACTION_UP reaches a callback, and down and move events return false.
                // The event counts as consumed only when the callback returns true. A missing
                // callback, false or null leaves it unconsumed.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    MNResult<Boolean> onInputFieldTouch = component.getModel().getOnInputFieldTouch();
                    return onInputFieldTouch != null ? Intrinsics.areEqual(onInputFieldTouch.run(), Boolean.valueOf(true)) : false;
                }
                return false;
            default:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    MNResult<Boolean> onTouch = component.getModel().getOnTouch();
                    return onTouch != null ? Intrinsics.areEqual(onTouch.run(), Boolean.valueOf(true)) : false;
                }
                return false;
        }
    }
    
    public ComposerTouchListener(ComposerBarComponent composerBarComponent, int action) {
        this.action = action;
        this.component = composerBarComponent;
    }
}
