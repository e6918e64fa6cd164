/*
 * Supplier that calls SmaatoSdk.getCoppa on every get, keeping no copy between calls.
 */
package app.wiring;

import com.smaato.sdk.core.SmaatoSdk;

public final class CoppaSupplier implements com.smaato.sdk.video.vast.tracking.macro.c_2.a_2 {
    @Override
    public final Object get() {
        return SmaatoSdk.getCoppa();
    }
}
