/*
 * Routes one accepted value to one of three handlers, chosen by the kind fixed at construction,
 * using the target captured beside it. Each branch casts both the target and the input without
 * checks, so the caller must pair a kind with a target and input of the matching types or get a
 * ClassCastException.
 */
package app.callbacks3;

import com.smaato.sdk.core.browser.a_2$a;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.ArrayList;

public final class ListOrActivityConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public ListOrActivityConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Any kind other than 0 or 1, including negative values, falls to the last branch.
        switch (kind) {
            case 0:
                WrapperParser.c((ArrayList) target, (Exception) obj);
                break;
            case 1:
                InterstitialAdActivity.c((InterstitialAdActivity) target, (Boolean) obj);
                break;
            default:
                a_2$a holder = (a_2$a) target;
                String str = (String) obj;
                Objects.onNotNull(holder.this$0.f, new com.smaato.sdk.richmedia.widget.r_2(1, holder, str));
                break;
        }
    }
}
