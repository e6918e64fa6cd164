/*
 * For case index 0 forwards a ParseError value to AdParser.b; for any other index casts the value
 * to vastplayer.b and runs four steps on it in a fixed order.
 */
package app.callbacks2;

import app.dispatch5.VideoSkippedConsumer;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;

public final class PlayerTeardownConsumer implements Consumer {
    public final int caseIndex;
    
    public PlayerTeardownConsumer(int caseIndex) {
        this.caseIndex = caseIndex;
    }
    public final void accept(Object value) {
        switch (caseIndex) {
            case 0: {
                 com.smaato.sdk.video.vast.parser.AdParser.b((com.smaato.sdk.video.vast.parser.ParseError)  value);
                return;
            }
            default: {
                 // A value of another type fails this cast before any step runs; after it, one
                 // field goes to Objects.onNotNull with a fresh VideoSkippedConsumer, a second is
                 // cleared, and a third gets stop and then release, in that order.
                 com.smaato.sdk.video.vast.vastplayer.b vastVideoPlayerPresenter = (com.smaato.sdk.video.vast.vastplayer.b) value;
                Objects.onNotNull(vastVideoPlayerPresenter.e, new VideoSkippedConsumer());
                vastVideoPlayerPresenter.g.clear();
                vastVideoPlayerPresenter.a.stop();
                vastVideoPlayerPresenter.a.release();
                return;
            }
        }
    }
}
