/*
 * Passes a fixed string, together with the expand properties read from the enclosing
 * MraidPresenterImpl's mraidJsProperties, to the BiConsumer given to accept.
 */
package app.consumers;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$a;

public final class ExpandPropertiesConsumer implements Consumer
{
    public final MraidPresenterImpl$a inner;
    public final String argument;
    
    public ExpandPropertiesConsumer(final MraidPresenterImpl$a inner, final String argument) {
        this.inner = inner;
        this.argument = argument;
    }
    
    /**
     * The properties are read on each accept and not at construction, so every call sees their
     * value at that moment.
     */
    @Override
    public final void accept(final Object o) {
        ((BiConsumer) o).accept((Object) this.argument, (Object) this.inner.this$0.mraidJsProperties.getExpandProperties());
    }
}
