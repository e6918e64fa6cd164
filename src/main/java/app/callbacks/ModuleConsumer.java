/*
 * Captures a target and an integer selector, and accept casts both and makes one call chosen by
 * the selector. The call notifies a rewarded event listener, collects a VAST parse error into a
 * list, registers a viewability plugin in a DI registry, or lets a video module fill a registry.
 * Types are checked only when accept runs.
 */
package app.callbacks;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.openmeasurement.DiOMLayer;
import com.smaato.sdk.core.openmeasurement.ViewabilityPlugin;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.parser.ParseError;

import java.util.List;

/**
 * A {@link Consumer} that forwards its argument to one of several callbacks,
 * chosen by {@code kind}, together with the captured {@code target}.
 */
public final class ModuleConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public ModuleConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void accept(Object arg) {
        switch (kind) {
            case 0: RewardedAdEventListenerNotifications.h((RewardedAdEventListenerNotifications) target, (EventListener) arg); break;
            // Appends to the captured list, so parse errors from repeated calls pile up in the
            // order they arrive.
            case 1: ((List) target).add((ParseError) arg); break;
            case 2: DiOMLayer.a((DiRegistry) target, (ViewabilityPlugin) arg); break;
            default: VideoModuleInterface.H((VideoModuleInterface) target, (DiRegistry) arg); break;
        }
    }
}
