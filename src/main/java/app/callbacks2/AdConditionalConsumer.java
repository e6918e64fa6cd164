/*
 * Adapts a one-argument Consumer callback to one of two builder setters, chosen once by the case
 * index given at construction. Index 0 casts the target to Ad.Builder and passes the value as a
 * Boolean; any other index treats the target as Icon.Builder.
 */
package app.callbacks2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Icon;

public final class AdConditionalConsumer implements Consumer {
    public final Object target;
    public final int caseIndex;
    
    public AdConditionalConsumer(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
    /**
     * A target or value of the wrong type is not caught at construction; it fails with
     * ClassCastException here, at the cast.
     */
    public final void accept(Object value) {
        switch (caseIndex) {
            case 0: {
                ((Ad.Builder)  target).setConditionalAd((Boolean)  value);
                return;
            }
            default: {
                ((Icon.Builder)  target).setDuration((String)  value);
                return;
            }
        }
    }
}
