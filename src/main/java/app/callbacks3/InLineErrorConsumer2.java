/*
 * Forwards a consumed value to one of three destinations chosen by kind, with the captured target
 * acting as argument or receiver. In kind 2 the roles flip, because the consumed value is the
 * callback and the target is the URL handed to it.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.InLineParser;

import java.util.List;

public final class InLineErrorConsumer2 implements Consumer {
    public final int kind;
    public final Object target;

    public InLineErrorConsumer2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 passes a List and an Exception to InLineParser.l. Kind 1 sets a Boolean on a
        // Wrapper.Builder. Every other kind expects target to be a String.
        switch (this.kind) {
            case 0:
                InLineParser.l((List) this.target, (Exception) obj);
                return;
            case 1:
                ((Wrapper.Builder) this.target).setFollowAdditionalWrappers((Boolean) obj);
                return;
            default:
                ((RichMediaWebView.Callback) obj).onUrlClicked((String) this.target);
                return;
        }
    }
}
