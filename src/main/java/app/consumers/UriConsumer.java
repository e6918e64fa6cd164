/*
 * Chooses by kind among three uses of the accepted value: a Throwable handed to
 * InterstitialAdBaseViewModel.g, a Whatever handed to MraidPresenterImpl.e, or a URI string set on
 * a StaticResource builder.
 */
package app.consumers;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.StaticResource;

public final class UriConsumer implements Consumer
{
    // selects which of the merged consumer bodies runs
    public final int kind;
    public final Object target;
    
    public UriConsumer(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void accept(Object o) {
        switch (kind) {
            // Kinds other than 0 and 1 land on the Throwable branch, and a value of any other type
            // throws ClassCastException at the cast.
            default:
                InterstitialAdBaseViewModel.g((InterstitialAdBaseViewModel) target, (Throwable) (Object) o);
                break;
            case 0:
                MraidPresenterImpl.e((MraidPresenterImpl) target, (Whatever) o);
                break;
            case 1:
                ((StaticResource.Builder) target).setUri((String) o);
        }
    }
}
