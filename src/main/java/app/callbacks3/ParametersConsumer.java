/*
 * For kind 0, stores the accepted string as an AdParameters builder's parameters. For any other
 * kind, passes the target list and the accepted Exception to ViewableImpressionParser.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.AdParameters;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

import java.util.ArrayList;

public final class ParametersConsumer implements Consumer {
    // Selects which callback accept() runs.
    public final int kind;
    /**
     * An AdParameters.Builder when kind is 0 and an ArrayList otherwise.
     */
    public final Object target;

    public ParametersConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((AdParameters.Builder) target).setParameters((String) obj);
                return;
            default:
                ViewableImpressionParser.d((ArrayList) target, (Exception) obj);
                return;
        }
    }
}
