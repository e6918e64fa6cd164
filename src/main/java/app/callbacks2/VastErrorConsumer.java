/*
 * Dispatches a Consumer value to one of five actions chosen by the case index fixed at
 * construction: AdSystemParser.a with an ArrayList and an Exception, VideoPlayerView.i with a
 * Surface target, onError on the target element presenter, InterstitialAdActivity.c with a Boolean
 * value, or RichMediaAdContentView.f for index 4 and any index outside 0 to 3.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

public final class VastErrorConsumer implements Consumer {
    public final int caseIndex;
    
    public final Object target;
    
    public VastErrorConsumer(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    public final void accept(Object value) {
        switch (caseIndex) {
            case 0: {
                // The target must be an ArrayList, not just any List, or the cast throws
                // ClassCastException.
                com.smaato.sdk.video.vast.parser.AdSystemParser.a((java.util.ArrayList) target, (java.lang.Exception) value);
                return;
            }
            case 1: {
                // The target here is a Surface rather than a view, so the same surface is paired
                // with every value passed in.
                VideoPlayerView.i((android.view.Surface) target, (com.smaato.sdk.video.vast.vastplayer.b) value);
                return;
            }
            case 2: {
                ((VastElementPresenterImpl)  target).onError((com.smaato.sdk.video.vast.widget.element.VastElementException)  value);
                return;
            }
            case 3: {
                 InterstitialAdActivity.c((InterstitialAdActivity)  target, (Boolean)  value);
                return;
            }
            default: {
                 RichMediaAdContentView.f((RichMediaAdContentView)  target, (com.smaato.sdk.richmedia.widget.e_2)  value);
                return;
            }
        }
    }
}
