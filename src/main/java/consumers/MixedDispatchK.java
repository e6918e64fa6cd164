/*
 * Consumer that passes a target captured at construction, together with the accepted value, to a
 * static helper picked by kind. Kinds 0 to 2 hand over an interactor, an ArrayList or a List with
 * the accepted callback or exception. Any other kind passes the activity and an accepted Long to
 * InterstitialAdActivity.j. Both casts run before the helper is called, so a wrong type fails
 * there.
 */
package consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.InLineParser;

import java.util.ArrayList;
import java.util.List;

public final class MixedDispatchK implements Consumer {
    public final int kind;
    public final Object target;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MraidInteractor.h((MraidInteractor) this.target, (MraidInteractor.Callback) obj);
                return;
            case 1:
                AdParser.d((ArrayList) this.target, (Exception) obj);
                return;
            case 2:
                InLineParser.d((List) this.target, (Exception) obj);
                return;
            default:
                InterstitialAdActivity.j((InterstitialAdActivity) this.target, (Long) obj);
                return;
        }
    }

    public MixedDispatchK(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
