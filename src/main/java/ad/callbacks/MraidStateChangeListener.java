/*
 * Listens for values from a ChangeNotifier and forwards each one, along with the stored target, to
 * one of two static handlers. Kind 0 passes an MRAID state to MraidInteractor.v, and any other
 * code passes a Boolean to NetworkStateMonitor.c.
 */
package ad.callbacks;

import com.smaato.sdk.core.network.NetworkStateMonitor;
import com.smaato.sdk.core.util.notifier.ChangeNotifier;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class MraidStateChangeListener
        implements ChangeNotifier.Listener {
    public final int kind;
    public final Object target;

    public MraidStateChangeListener(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onNextValue(Object object) {
        switch (this.kind) {
            default: {
                // Unboxing throws NullPointerException if the notifier delivers null.
                boolean bl = (Boolean) object;
                NetworkStateMonitor.c((NetworkStateMonitor) this.target, bl);
                return;
            }
            case 0: 
        }
        MraidInteractor.v((MraidInteractor)this.target, (MraidStateMachineFactory.State)object);
    }
}
