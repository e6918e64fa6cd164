/*
 * Packs a stored target and a kind code into one Consumer covering six callbacks. In every kind
 * the target is the receiver or first argument and the accepted object is the second. Kind 1 sets
 * a server name, kind 3 reports TTL expiry to a banner listener, and the other kinds call library
 * statics.
 */
package app.smaato;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

import java.util.ArrayList;

public final class RichMediaConsumerDispatchM implements Consumer {

    public final int kind;

    public final Object target;

    /**
     * Nothing is checked here; a target of the wrong type for its kind fails with
     * ClassCastException only once accept runs.
     */
    public RichMediaConsumerDispatchM(final Object obj, final int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void accept(final Object obj) {
        switch (this.kind) {
            case 0:
                RichMediaLightModuleInterface.l((RichMediaLightModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 1:
                ((AdSystem.Builder) this.target).setServerName((String) obj);
                return;
            case 2:
                VideoClicksParser.a((ArrayList) this.target, (Exception) obj);
                return;
            case 3:
                ((BannerView.EventListener) this.target).onAdTTLExpired((BannerView) obj);
                return;
            case 4:
                SmaatoSdkRepository.k((Consumer) this.target, (Throwable) obj);
                return;
            // Any kind above 4 reaches this call, so the target must be a RichMediaAdContentView
            // and the input a ResizeManager.
            default:
                RichMediaAdContentView.c((RichMediaAdContentView) this.target, (ResizeManager) obj);
        }
    }
}
