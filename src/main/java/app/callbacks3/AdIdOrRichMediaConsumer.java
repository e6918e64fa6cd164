/*
 * Routes an accepted value by kind. Kind 0 sets the id on an ad builder. Kind 1 sets the ad
 * verification list on a wrapper builder. Any other kind passes the value, with the captured
 * content view, to RichMediaAdContentView.g. Every branch casts the target and the input without
 * checks.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.List;

public final class AdIdOrRichMediaConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public AdIdOrRichMediaConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((Ad.Builder) target).setId((String) obj);
                return;
            case 1:
                ((Wrapper.Builder) target).setAdVerifications((List) obj);
                return;
            default:
                RichMediaAdContentView.g((RichMediaAdContentView) target, (Whatever) obj);
                return;
        }
    }
}
