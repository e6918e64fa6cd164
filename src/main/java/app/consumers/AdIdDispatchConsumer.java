/*
 * Routes one Consumer callback to one of five actions chosen by kind, pairing the object captured
 * at construction with the value passed to accept. Kinds 0 to 3 each have their own branch, and
 * every other kind, negative or large, falls to the lifecycle adapter branch. The captured object
 * and the accepted value must match the types that branch casts to, or a ClassCastException
 * follows.
 */
package app.consumers;

import browsercallbacks.StringCallback;

import com.smaato.sdk.core.browser.a_2$a;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.Creative;

public final class AdIdDispatchConsumer implements Consumer {

    public final Object x;
    public final int kind;

    public AdIdDispatchConsumer(Object obj, int i2) {
        this.kind = i2;
        this.x = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MraidInteractor.m((String) this.x, (MraidInteractor.Callback) obj);
                return;
            case 1:
                MraidPresenterImpl.e((MraidPresenterImpl) this.x, (Whatever) obj);
                return;
            case 2:
                ((Creative.Builder) this.x).setAdId((String) obj);
                return;
            case 3:
                {
                    String text = (String) obj;
                    a_2$a browserCallback = (a_2$a) this.x;
                    // The accepted text is wrapped with the callback in a StringCallback and
                    // handed, with the outer object's f field, to Objects.onNotNull.
                    Objects.onNotNull(browserCallback.this$0.f, new StringCallback(browserCallback, text));
                    return;
                }
            default:
                LifecycleAdapter.b((LifecycleAdapter) this.x, (Lifecycle.Observer) obj);
                return;
        }
    }
}
