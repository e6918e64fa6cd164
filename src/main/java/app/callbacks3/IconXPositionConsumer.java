/*
 * Sets a string on the captured builder by kind. Kind 0 stores it as an icon's x position, and any
 * other kind stores it as a verification's parameters. The target's builder type must match the
 * kind or the cast throws.
 */
package app.callbacks3;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.Verification;

public final class IconXPositionConsumer implements Consumer {

    public final int kind;
    public final Object target;

    public IconXPositionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((Icon.Builder) target).setXPosition((String) obj);
                return;
            default:
                ((Verification.Builder) target).setVerificationParameters((String) obj);
                return;
        }
    }
}
