/*
 * Routes one incoming value to one of four actions chosen by a kind code fixed at construction,
 * mostly setters on VAST model builders held as the target. Kinds 0 to 2 are named cases, and all
 * other values use the Wrapper builder default.
 */
package ad.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.Wrapper;

public final class BuilderValueConsumer
        implements Consumer {
    public final int kind;
    public final Object target;

    public BuilderValueConsumer(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                ((Wrapper.Builder) this.target).setAllowMultipleAds((Boolean) object);
                return;
            }
            case 0: {
                MraidInteractor.x((PlacementType) this.target, (MraidInteractor.Callback) object);
                return;
            }
            case 1: {
                ((Category.Builder) this.target).setCategoryCode((String) object);
                return;
            }
            // Kind 2 falls out of the switch to the JavaScriptResource setter below.
            case 2: 
        }
        ((JavaScriptResource.Builder) this.target).setBrowserOptional((String) object);
    }
}
