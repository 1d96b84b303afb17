/*
 * Forwards a tap on a presence bar item to a consumer held by the adapter's enclosing
 * LegacyPresenceBarComponent, passing that component and the tapped item. Action 0 uses the
 * primary item click consumer and any other code the secondary one. Both consumers are read at
 * click time, so a consumer set on the component after this listener was created still receives
 * the tap.
 */
package app.callbacks2;

import android.view.View;

import com.syrino.android.app.callbacks.MNBiConsumer;
import com.syrino.android.features.content.shared.LegacyAvatarBarModel.Item;
import com.syrino.android.features.content.shared.LegacyPresenceBarComponent;
import com.syrino.android.features.content.shared.LegacyPresenceBarComponent.PresenceBarAdapter;

public final class PresenceItemClickListener implements View.OnClickListener
{
    public final int                 action;
    public final PresenceBarAdapter  adapter;
    public final Item                item;
    public @Override void onClick(View v) {
        switch (this.action) {
            case 0:
                // this$0 is the adapter's outer component instance.
                LegacyPresenceBarComponent legacyPresenceBarComponent = adapter.this$0;
                MNBiConsumer clickConsumer = legacyPresenceBarComponent.itemClickConsumer;
                // A null consumer makes the tap a no-op rather than an error.
                if (clickConsumer != null) {
                    clickConsumer.accept(legacyPresenceBarComponent, item);
                    break;
                }
                break;
            default:
                LegacyPresenceBarComponent legacyPresenceBarComponent2 = adapter.this$0;
                MNBiConsumer secondaryClickConsumer = legacyPresenceBarComponent2.itemSecondaryClickConsumer;
                if (secondaryClickConsumer != null) {
                    secondaryClickConsumer.accept(legacyPresenceBarComponent2, item);
                    break;
                }
                break;
        }
    }
    
    public PresenceItemClickListener(PresenceBarAdapter presenceBarAdapter, Item item, int action) {
        this.action = action;
        this.adapter = presenceBarAdapter;
        this.item = item;
    }
}
