/*
 * Holds two stored values and a kind that picks one of two actions for the accepted argument. Kind
 * 0 treats the argument as a BiConsumer and calls it with value as a String and the presenter's
 * expand properties. Any other kind passes a verification builder, a list and the parse result to
 * VerificationParser.b.
 */
package app.dispatch;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExpandProperties;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$a;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import java.util.List;

public final class ExpandPropertiesConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public final Object value;

    public ExpandPropertiesConsumer(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 0:
                BiConsumer consumer = (BiConsumer) arg;
                // The expand properties are read when accept runs, not at construction, so the
                // callback receives whatever the presenter holds at that moment.
                MraidExpandProperties expandProperties = ((MraidPresenterImpl$a) target).this$0.mraidJsProperties.getExpandProperties();
                consumer.accept((String) value, expandProperties);
                break;
            default:
                VerificationParser.b(((Verification.Builder) target), ((List) value), ((ParseResult) arg));
                break;
        }
    }
}
