/*
 * Consumer that combines a target captured at construction with the accepted value, with the
 * action chosen by kind. Branches either forward both values to a static helper of another SDK
 * class or store the accepted value in a captured builder. Kinds 0 to 4 have cases; any other,
 * such as 5 or -2, takes the default branch.
 */
package consumers;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.InLineParser;

import java.util.List;

public final class MixedDispatchG implements Consumer {
    public final int kind;
    public final Object target;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MraidInteractor.C((Rect) this.target, (MraidInteractor.Callback) obj);
                return;
            case 1:
                ((Ad.Builder) this.target).setConditionalAd((Boolean) obj);
                return;
            case 2:
                InLineParser.g((List) this.target, (Exception) obj);
                return;
            case 3:
                ((Wrapper.Builder) this.target).setAllowMultipleAds((Boolean) obj);
                return;
            case 4:
                ImageAdContentView.a((View) this.target, (View.OnClickListener) obj);
                return;
            default:
                // Here the captured target is a Boolean and the TextView arrives as the argument,
                // the reverse of the builder branches.
                InterstitialAdActivity.a((Boolean) this.target, (TextView) obj);
                return;
        }
    }

    public MixedDispatchG(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
