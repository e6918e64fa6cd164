/*
 * Forwards its two stored objects either to AdRequest.d as a lazy value or to LinearParser.f with
 * a parse result. First is a network config or a linear builder, and second a string or a list,
 * depending on which method runs.
 */
package app.callbacks3;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.AdRequest;
import io.bidmachine.NetworkConfig;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

public final class LinearLazyLoader implements NonNullConsumer, LazyValue {

    public final Object first;

    public final Object second;

    public LinearLazyLoader(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        // Evaluated on every get call, because this class caches nothing.
        return AdRequest.d((NetworkConfig) this.first, (String) this.second);
    }

    @Override
    public final void accept(Object obj) {
        LinearParser.f((Linear.Builder) this.first, (List) this.second, (ParseResult) obj);
    }
}
