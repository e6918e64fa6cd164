/*
 * Routes one Consumer callback by a mode fixed at construction. The value is set as a companion's
 * asset width or a media file's codec, or reported as a click on an interstitial, or, in mode 2,
 * paired with the touch position of the stored MotionEvent.
 */
package app.callbacks3;

import android.view.MotionEvent;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.MediaFile;

import elretec.callbacks.TouchPointConsumer;

public final class AssetWidthOrClickHandler implements Consumer {
    public final int mode;
    public final Object target;

    public AssetWidthOrClickHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                ((Companion.Builder) this.target).setAssetWidth((Float) obj);
                return;
            case 1:
                ((MediaFile.Builder) this.target).setCodec((String) obj);
                return;
            case 2:
                // X and y are read from the event when accept runs, not when the handler is built;
                // field e of the argument goes to Objects.onNotNull together with a
                // TouchPointConsumer holding those coordinates.
                Objects.onNotNull(((com.smaato.sdk.video.vast.vastplayer.b) obj).e, new TouchPointConsumer(((MotionEvent) this.target).getX(), ((MotionEvent) this.target).getY()));
                return;
            default:
                ((EventListener) this.target).onAdClicked((InterstitialAd) obj);
                return;
        }
    }
}
