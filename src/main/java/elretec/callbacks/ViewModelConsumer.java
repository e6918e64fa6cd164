/*
 * Consumer with three actions chosen by kind. Kind 0 calls clear on field g of a b instance. Kind
 * 1 passes the object, cast to Consumer, to SmaatoSdkViewModel.f. Any other kind treats the object
 * as a Consumer and feeds it Boolean.FALSE.
 */
package elretec.callbacks;

import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.fi.Consumer;

public final class ViewModelConsumer implements Consumer {
    // selects which action this instance performs
    public final int kind;

    public ViewModelConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((com.smaato.sdk.video.vast.vastplayer.b) obj).g.clear();
                return;
            case 1:
                SmaatoSdkViewModel.f((Consumer) obj);
                return;
            default:
                ((Consumer) obj).accept(Boolean.FALSE);
                return;
        }
    }
}
