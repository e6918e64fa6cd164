/*
 * Consumer that applies each accepted value to a captured target. Kind chooses between a rewarded
 * notification helper, appending to a string list, setting a media file URL, or passing a captured
 * Boolean and a consumer to SmaatoSdkViewModel.c.
 */
package app.ads;

import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.video.vast.model.MediaFile;

import java.util.List;

public final class MediaConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public MediaConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                RewardedAdEventListenerNotifications.h((RewardedAdEventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 1:
                ((List) this.target).add((String) obj);
                return;
            case 2:
                ((MediaFile.Builder) this.target).setUrl((String) obj);
                return;
            // Here the roles reverse: the target is the Boolean and the accepted value is a
            // Consumer.
            default:
                SmaatoSdkViewModel.c((Boolean) this.target, (Consumer) obj);
                return;
        }
    }
}
