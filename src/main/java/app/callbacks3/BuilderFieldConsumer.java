/*
 * Applies the accepted value by kind code. It can write it into a builder field (an ad id or an
 * icon duration), pass an exception and its list to a verification helper, give a view delegate
 * store to an activity helper, or forward a custom-close flag to a callback.
 */
package app.callbacks3;

import com.smaato.sdk.core.mvvm.view.ViewDelegateStorage;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Ad_2;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import java.util.List;

public final class BuilderFieldConsumer implements Consumer {
    /**
     * Values other than 0 to 3 reach the default branch, which treats target as the callback.
     */
    public final int kind;
    public final Object target;

    public BuilderFieldConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(final Object obj) {
        switch (this.kind) {
            case 0:
                ((Ad_2.Builder) this.target).setId((String) obj);
                return;
            case 1:
                ((Icon.Builder) this.target).setDuration((String) obj);
                return;
            case 2:
                VerificationParser.a((List) this.target, (Exception) obj);
                return;
            case 3:
                InterstitialAdActivity.f((InterstitialAdActivity) this.target, (ViewDelegateStorage) obj);
                return;
            default:
                ((RichMediaAdContentView.Callback) this.target).onUseCustomClose((Boolean) obj);
                return;
        }
    }
}
