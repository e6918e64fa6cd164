/*
 * A single Consumer type whose kind selects one of six actions. They are a browser helper, video
 * module registration with a DiRegistry, interstitial button setup, and an MRAID interactor call
 * taking a list. They also include passing an MRAID error to a listener and a rewarded
 * notification.
 */
package app.ads;

import android.widget.ImageButton;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.bridge.ErrorListener;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.exception.MraidException;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.framework.VideoModuleInterface;

import java.util.List;

public final class BrowserConsumer
        implements Consumer {
    /**
     * The target's type must match kind; a mismatch surfaces as ClassCastException only when
     * accept runs.
     */
    public final Object target;public final int kind;

    public BrowserConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Default handles kinds outside 0 to 4: target is a String and the accepted value must be
        // an a_2 from the browser package.
        switch (kind) {
            default:
                SmaatoSdkBrowserActivity.g((String) target, (com.smaato.sdk.core.browser.a_2) obj);
                break;
            case 4:
                // The accepted value must be a DiRegistry and is passed after the module target.
                VideoModuleInterface.H((VideoModuleInterface) target, (DiRegistry) obj);
                break;
            case 3:
                InterstitialAdBaseDelegate.h((InterstitialAdBaseDelegate) target, (ImageButton) obj);
                break;
            case 2:
                // In this branch target is the List and the accepted value is the interactor
                // callback that receives it.
                MraidInteractor.w((List) target, (MraidInteractor.Callback) obj);
                break;
            case 1:
                // Target holds the MraidException and the accepted value is the ErrorListener it
                // is reported to.
                MraidJsProperties.c((MraidException) target, (ErrorListener) obj);
                break;
            case 0:
                RewardedAdEventListenerNotifications.d((RewardedAdEventListenerNotifications) target, (EventListener) obj);
                break;
        }
    }
}
