/*
 * Relays a camera state callback to a SessionHost. When the host has a camera, it reapplies the
 * host's current config and settings, then notifies that something changed.
 */
package app.dispatch;

public final class CameraCallbackRelay implements androidx.camera.core.impl.w_2.d_2 {
    public final SessionHost target;

    public CameraCallbackRelay(SessionHost target) {
        this.target = target;
    }

    @Override
    public final void a(final androidx.camera.core.impl.w_2 state) {
        SessionHost owner = this.target;
        if (owner.getCamera() != null) {
            owner.applyConfig((androidx.camera.core.impl.u_2) owner.currentConfig, owner.currentSettings);
            owner.notifyChanged();
        }
    }

}
