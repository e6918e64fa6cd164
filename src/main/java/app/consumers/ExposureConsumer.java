/*
 * Two-way dispatch on kind: kind 0 sends the captured exposure properties to the accepted
 * interactor callback, and any other kind sets the accepted string as the ID registry on the
 * captured universal ad ID builder. The captured object's type must match the kind chosen at
 * construction.
 */
package app.consumers;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.UniversalAdId;

public final class ExposureConsumer implements Consumer {

    public final Object x;
    public final int kind;

    public ExposureConsumer(Object obj, int i2) {
        this.kind = i2;
        this.x = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                MraidInteractor.q((MraidExposureProperties) x, (MraidInteractor.Callback) obj);
                return;
            default:
                ((UniversalAdId.Builder) x).setIdRegistry((String) obj);
        }
    }
}
