/*
 * Routes each accepted value using a stored target and a kind code: kind 0 gives a Rect and a
 * callback to MraidInteractor.l, kind 1 appends a StaticResource to a target list, and other codes
 * give an ArrayList target and an exception to LinearParser.d.
 */
package ad.callbacks;

import android.graphics.Rect;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.parser.LinearParser;

import java.util.ArrayList;
import java.util.List;

public final class StaticResourceConsumer
        implements Consumer {
    public final int kind;
    public final Object target;

    public StaticResourceConsumer(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                LinearParser.d((ArrayList) this.target, (Exception) object);
                return;
            }
            case 0: {
                MraidInteractor.l((Rect) this.target, (MraidInteractor.Callback) object);
                return;
            }
            // Kind 1 appends to the list held as target, so whoever built this consumer sees each
            // added StaticResource.
            case 1: 
        }
        ((List) this.target).add((StaticResource) object);
    }
}
