/*
 * Sets the advertiser name on a stored builder for kind 0, and for every other kind hands the
 * stored list and an exception to InLineParser.c.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.parser.InLineParser;

public final class AdvertiserNameConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public AdvertiserNameConsumer(Object value, int kind) { this.kind = kind; this.target = value; }
    public final void accept(Object value) {
        switch (kind) {
            default: InLineParser.c((java.util.ArrayList)target, (Exception)value); return;
            case 0: ((Advertiser.Builder)target).setName((String)value); return;
        }
    }
}
