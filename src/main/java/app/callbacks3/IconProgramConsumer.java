/*
 * Sets a String on one of two builders: kind 0 writes the Icon program, and any other kind writes
 * the Verification parameters.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.Verification;

public final class IconProgramConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public IconProgramConsumer(Object value, int kind) { this.kind = kind; this.target = value; }
    public final void accept(Object value) {
        switch (kind) {
            default: ((Verification.Builder)target).setVerificationParameters((String)value); return;
            case 0: ((Icon.Builder)target).setProgram((String)value); return;
        }
    }
}
