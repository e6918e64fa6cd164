/*
 * Consumer that applies the accepted value with the help of a target captured at construction.
 * Kind chooses among static helper calls, builder setters, a browser intent hand-off and a list
 * append. Kinds 0 to 4 have cases, and any other kind takes the default branch.
 */
package consumers;

import android.content.Intent;

import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.ArrayList;
import java.util.Collection;

import browser.IntentConsumer;

public final class MixedDispatchH implements Consumer {
    public final int kind;
    public final Object target;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MraidInteractor.m((String) this.target, (MraidInteractor.Callback) obj);
                return;
            case 1:
                ((Ad.Builder) this.target).setAdType((String) obj);
                return;
            case 2:
                ((Wrapper.Builder) this.target).setFallbackOnNoAd((Boolean) obj);
                return;
            case 3:
                a_2.a browserHandler = (a_2.a) this.target;
                // IntentConsumer captures both the handler and the intent, so the later action can
                // reach the handler as well as the intent.
                Objects.onNotNull(browserHandler.this$0.f, new IntentConsumer(browserHandler, (Intent) obj));
                return;
            case 4:
                CoreModuleInterface.w((CoreModuleInterface) this.target, (DiRegistry) obj);
                return;
            default:
                ((ArrayList) this.target).addAll((Collection) obj);
                return;
        }
    }

    public MixedDispatchH(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
