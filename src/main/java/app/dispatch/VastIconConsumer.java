/*
 * Uses kind to choose among four actions. Kind 0 sends the stored string to the accepted consumer,
 * and kind 1 sets an icon's x position. Kind 2 passes the argument and a stored list to
 * VastTreeParser.d, and other kinds pass a presenter and a player view to
 * VastVideoPlayerPresenter.c.
 */
package app.dispatch;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.parser.VastTreeParser;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

import java.util.List;

public final class VastIconConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public VastIconConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0:
                ((Consumer) arg).accept(((String) target));
                break;
            case 1:
                ((Icon.Builder) target).setXPosition(((String) arg));
                break;
            case 2:
                VastTreeParser.d(((String) arg), ((List) target));
                break;
            default:
                VastVideoPlayerPresenter.c(((VastVideoPlayerPresenter) target), ((VastVideoAdPlayerView) arg));
                break;
        }
    }
}
