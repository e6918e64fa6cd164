/*
 * Routes a Consumer value to one of three calls by kind. It sets the id value on a UniversalAdId
 * builder, passes a Whatever target and a consumer to MraidPresenterImpl.g, or passes a list and
 * an exception to IconClicksParser.b.
 */
package app.consumers;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.parser.IconClicksParser;

import java.util.List;

public final class IdValueConsumer implements Consumer
{
    // selects which of the merged consumer bodies runs
    public final int kind;
    public final Object target;
    
    public IdValueConsumer(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void accept(final Object o) {
        switch (kind) {
            // Any kind besides 0 and 1 sets the id value, so the builder branch is the fallback.
            default:
                ((UniversalAdId.Builder) target).setIdValue((String) o);
                break;
            case 0:
                MraidPresenterImpl.g((Whatever) target, (Consumer) o);
                break;
            case 1:
                IconClicksParser.b((List) target, (Exception) o);
        }
    }
}
