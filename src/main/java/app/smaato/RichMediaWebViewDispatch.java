/*
 * Consumer with no stored value whose kind picks what happens to the accepted object. Kind 0
 * passes a DiRegistry to RichMediaLightModuleInterface.u, kind 1 passes a Consumer to
 * SmaatoSdkRepository.f, and any other kind destroys a RichMediaWebView.
 */
package app.smaato;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

public final class RichMediaWebViewDispatch implements Consumer {

    public final int kind;

    public RichMediaWebViewDispatch(final int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(final Object obj) {
        switch (this.kind) {
            case 0:
                RichMediaLightModuleInterface.u((DiRegistry) obj);
                return;
            case 1:
                SmaatoSdkRepository.f((Consumer) obj);
                return;
            // Every kind other than 0 and 1 ends here, so the input must be a RichMediaWebView.
            default:
                ((RichMediaWebView) obj).destroy();
                return;
        }
    }
}
