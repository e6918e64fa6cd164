/*
 * Kind 0 shows the progress indicator on a VastVideoAdPlayerView. Every other kind forwards the
 * argument, cast to Consumer, to SmaatoSdkRepository.j.
 */
package app.elretec;

import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class ProgressConsumer implements Consumer {
    public final int kind;

    public ProgressConsumer(int i) {
        this.kind = i;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // kind is final, so one instance always takes the same branch.
        switch (this.kind) {
            case 0:
                ((VastVideoAdPlayerView) obj).showProgressIndicator(true);
                break;
            default:
                SmaatoSdkRepository.j((Consumer) obj);
                break;
        }
    }
}
