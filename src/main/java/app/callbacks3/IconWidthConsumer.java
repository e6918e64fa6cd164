/*
 * Applies an accepted value according to the kind fixed at construction. Kind 0 sets an icon
 * builder's width from a Float. Kind 1 pairs an exception with the captured list in
 * VerificationParser.c. Other kinds hand a handler to ProcessLifecycleOwner.a. Mismatched target
 * or input types throw ClassCastException.
 */
package app.callbacks3;

import android.os.Handler;

import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import java.util.ArrayList;

public final class IconWidthConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public IconWidthConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((Icon.Builder) target).setWidth((Float) obj);
                return;
            case 1:
                VerificationParser.c((ArrayList) target, (Exception) obj);
                return;
            default:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) target, (Handler) obj);
                return;
        }
    }
}
