/*
 * A single Consumer type whose kind selects one of six actions on the stored target and the
 * accepted value. The actions include recording parse exceptions, setting VAST builder fields,
 * appending to HTML, and notifying the MRAID presenter or rewarded listeners.
 */
package app.ads;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class MraidConsumer
        implements Consumer {
    /**
     * The target's type must match kind; a mismatch surfaces as ClassCastException only when
     * accept runs.
     */
    public final Object target;public final int kind;

    public MraidConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Default is listed first but handles only kinds outside 0 to 4. Example: kind 5 passes
        // the accepted Exception, with the target list, to WrapperParser.i.
        switch (kind) {
            default:
                WrapperParser.i((List) target, (Exception) obj);
                break;
            case 4:
                ((JavaScriptResource.Builder) target).setApiFramework((String) obj);
                break;
            case 3:
                ((AdSystem.Builder) target).setServerName((String) obj);
                break;
            case 2:
                // The argument order is reversed compared with other branches: the accepted String
                // comes first and the target StringBuilder second.
                RichMediaHtmlUtils.c((String) obj, (StringBuilder) target);
                break;
            case 1:
                // The accepted value must be a Whatever and is passed with the presenter target to
                // MraidPresenterImpl.h.
                MraidPresenterImpl.h((MraidPresenterImpl) target, (Whatever) obj);
                break;
            case 0:
                // Target is the notifications object and the accepted value is the listener to be
                // notified.
                RewardedAdEventListenerNotifications.l((RewardedAdEventListenerNotifications) target, (EventListener) obj);
                break;
        }
    }
}
