/*
 * Single consumer whose kind picks one of three actions. Kind 0 sets an icon builder's API
 * framework from a String, kind 1 sets a beacon builder's id, and any other kind calls a static
 * module method.
 */
package app.callbacks2;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.VastBeacon;

public final class IconFieldConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public IconFieldConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                final Icon.Builder iconBuilder = (Icon.Builder) target;
                iconBuilder.setApiFramework((String) value);
                return;
            case 1:
                final VastBeacon.Builder beaconBuilder = (VastBeacon.Builder) target;
                beaconBuilder.setId((String) value);
                return;
            // In this branch the received value, not target, is the dependency registry, and
            // target must be the module it is passed along with.
            default:
                final DiRegistry registry = (DiRegistry) value;
                InterstitialModuleInterface.b((InterstitialModuleInterface) target, registry);
        }
    }

}
