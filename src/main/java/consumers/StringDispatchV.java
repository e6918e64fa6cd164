/*
 * Consumer that holds a String captured at construction and uses it with the accepted value by
 * kind. Kind 0 passes it with an MRAID callback to a static MraidInteractor helper. Any other kind
 * passes it with a TextView to a static helper of the SDK browser activity. The target is typed
 * String, so no cast on it is needed.
 */
package consumers;

import android.widget.TextView;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class StringDispatchV implements Consumer {
    public final int kind;
    public final String target;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                MraidInteractor.D(this.target, (MraidInteractor.Callback) obj);
                return;
            default:
                SmaatoSdkBrowserActivity.j(this.target, (TextView) obj);
                return;
        }
    }

    public StringDispatchV(String str, int i) {
        this.kind = i;
        this.target = str;
    }
}
