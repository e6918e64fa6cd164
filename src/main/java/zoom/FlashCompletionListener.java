/*
 * Tells the wrapper that a screen flash has finished, doing so while holding the wrapper's lock.
 */
package zoom;

import app.core.Logger2;
import app.core.PhotoCapture;

/**
 * Завершает ожидание вспышки экрана под блокировкой обёртки.
 */
public final class FlashCompletionListener implements PhotoCapture.FlashListener {

    public final RecorderListener wrapper;

    public FlashCompletionListener(RecorderListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void onCompleted() {
        RecorderListener wrapper = this.wrapper;
        synchronized (wrapper.lock) {
            // A missing pending listener is only logged; complete still runs under the same lock.
            if (wrapper.pendingListener == null) {
                Logger2.i("ScreenFlashWrapper", "apply: pendingListener is null!");
            }
            wrapper.complete();
        }
    }
}
