/*
 * Mode 0 appends each accepted static resource to the stored list; any other mode passes that list
 * and the accepted DI registry to DiOMLayer.b.
 */
package app.callbacks3;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.openmeasurement.DiOMLayer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.StaticResource;

import java.util.List;

public final class StaticResourceCollector implements Consumer {
    public final int mode;
    public final List list;

    public StaticResourceCollector(List list, int mode) {
        this.mode = mode;
        // The caller's list is kept by reference, so appended resources appear in it directly.
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                this.list.add((StaticResource) obj);
                return;
            default:
                DiOMLayer.b(this.list, (DiRegistry) obj);
                return;
        }
    }
}
