/*
 * Combines six consumers in one class. Depending on kind, the stored target and the accepted
 * object go to a static helper, a builder setter or a listener failure callback.
 */
package app.consumer;

import com.smaato.sdk.banner.model.csm.BannerCsmAdLoader;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.ErrorListener;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.exception.MraidException;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.vast.model.AdParameters;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.IconParser;

import java.util.HashMap;
import java.util.List;

public final class ResizeAdConsumer implements Consumer {
    // Selects which action accept() performs.
    public final int kind;
    public final Object target;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // Both casts follow kind: 0 takes a MraidException target and an ErrorListener argument, 1
        // sets a Boolean on an AdParameters.Builder, 2 passes a List and an Exception, 3 sets a
        // String vendor, and 4 takes a String argument with a HashMap target.
        switch (this.kind) {
            case 0:
                MraidJsProperties.b((MraidException) this.target, (ErrorListener) obj);
                return;
            case 1:
                ((AdParameters.Builder) this.target).setXmlEncoded((Boolean) obj);
                return;
            case 2:
                IconParser.g((List) this.target, (Exception) obj);
                return;
            case 3:
                ((Verification.Builder) this.target).setVendor((String) obj);
                return;
            case 4:
                BannerCsmAdLoader.a((String) obj, (HashMap) this.target);
                return;
            // Here the roles swap: the accepted object is the listener, and target is the String
            // passed to onResizeFailed.
            default:
                ((ResizeManager.Listener) obj).onResizeFailed((String) this.target);
                return;
        }
    }

    public ResizeAdConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
