/*
 * Adapts a ChangeNotifier listener to one of two actions chosen by kind. An orientation-properties
 * change is forwarded to MraidInteractor, and an integer value is passed with the
 * AudioVolumeObserver target to AudioVolumeObserver.a.
 */
package app.consumers;

import com.smaato.sdk.core.util.notifier.ChangeNotifier;
import com.smaato.sdk.richmedia.mraid.dataprovider.AudioVolumeObserver;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class OrientationListener implements ChangeNotifier.Listener
{
    // selects which of the merged listener bodies runs
    public final int kind;
    public final Object target;
    
    public OrientationListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onNextValue(final Object o) {
        switch (kind) {
            default:
                // Unboxing the Integer means a null value throws NullPointerException before the
                // call is made; any kind other than 0 comes here.
                final int intValue = (Integer) o;
                AudioVolumeObserver.a((AudioVolumeObserver) target, intValue);
                break;
            case 0:
                ((MraidInteractor) target).handleOrientationPropertiesChange((MraidOrientationProperties) o);
        }
    }
}
