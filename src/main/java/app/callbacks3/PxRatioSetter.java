/*
 * Sets a companion's pixel ratio or a media file's maximum bitrate from the consumed value; for
 * any other kind it passes a registry and a viewability plugin to DiOMLayer.a.
 */
package app.callbacks3;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.openmeasurement.DiOMLayer;
import com.smaato.sdk.core.openmeasurement.ViewabilityPlugin;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class PxRatioSetter implements Consumer {

    public final int kind;

    public final Object target;

    public PxRatioSetter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                ((Companion.Builder) target).setPxRatio((Float) obj);
                return;
            case 1:
                ((MediaFile.Builder) target).setMaxBitrate((Integer) obj);
                return;
            default:
                // The target is the registry and the consumed value is the plugin.
                DiOMLayer.a((DiRegistry) target, (ViewabilityPlugin) obj);
                return;
        }
    }
}
