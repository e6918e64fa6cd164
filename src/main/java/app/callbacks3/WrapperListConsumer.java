/*
 * Uses the captured target as a list sink, a builder, or an error list for WrapperParser.c,
 * depending on kind.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.ArrayList;
import java.util.List;

public final class WrapperListConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public WrapperListConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((List) this.target).add(obj);
                return;
            case 1:
                ((JavaScriptResource.Builder) this.target).setBrowserOptional((String) obj);
                return;
            default:
                // The target must be an ArrayList here, not just any List, or the cast throws.
                WrapperParser.c((ArrayList) this.target, (Exception) obj);
                return;
        }
    }
}
