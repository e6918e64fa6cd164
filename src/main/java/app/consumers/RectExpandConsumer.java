/*
 * Pairs the object captured at construction with the accepted value and picks one of six actions
 * by kind. These are: a rectangle sent to an interactor callback, an expand request with a string,
 * a creative's sequence number, an intent handed on for a browser callback, an observer for a
 * lifecycle adapter, or a Throwable given to an interstitial view model helper. Any kind outside 0
 * to 4 takes the Throwable branch, so both objects must then match its casts.
 */
package app.consumers;

import android.content.Intent;
import android.graphics.Rect;

import browsercallbacks.IntentCallback;

import com.smaato.sdk.core.browser.a_2$a;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Creative;

public final class RectExpandConsumer implements Consumer {

    public final Object x;
    public final int kind;

    public RectExpandConsumer(Object obj, int i2) {
        this.kind = i2;
        this.x = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MraidInteractor.C((Rect) this.x, (MraidInteractor.Callback) obj);
                return;
            case 1:
                ((MraidInteractor) this.x).handleExpand((String) obj);
                return;
            case 2:
                ((Creative.Builder) this.x).setSequence((Integer) obj);
                return;
            case 3:
                {
                    Intent intent = (Intent) obj;
                    a_2$a browserCallback = (a_2$a) this.x;
                    // Same pattern as the text branch of AdIdDispatchConsumer, but an Intent
                    // rather than a string is wrapped, in an IntentCallback, for
                    // Objects.onNotNull.
                    Objects.onNotNull(browserCallback.this$0.f, new IntentCallback(browserCallback, intent));
                    return;
                }
            case 4:
                LifecycleAdapter.c((LifecycleAdapter) this.x, (Lifecycle.Observer) obj);
                return;
            default:
                InterstitialAdBaseViewModel.g((InterstitialAdBaseViewModel) this.x, (Throwable) obj);
                return;
        }
    }
}
