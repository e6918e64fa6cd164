/*
 * Either sets an Icon builder's width from the accepted Float or, for kind 0, passes the stored
 * Boolean and the accepted consumer to MraidPresenterImpl.j.
 */
package app.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.Icon;

public final class WidthConsumer implements Consumer
{
    // selects which of the merged consumer bodies runs
    public final int kind;
    public final Object target;
    
    public WidthConsumer(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void accept(Object o) {
        switch (kind) {
            // All kinds except 0 land here.
            default:
                ((Icon.Builder) target).setWidth((Float) o);
                break;
            case 0:
                MraidPresenterImpl.j((Boolean) target, (Consumer) o);
        }
    }
}
