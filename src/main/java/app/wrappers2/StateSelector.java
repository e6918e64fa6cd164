/*
 * Function1 that branches on kind. Kind 0 forwards the target and an l_2 input to x_2.a. Other
 * kinds return the stored CameraInitializer's initializationResult.
 */
package app.wrappers2;

import com.ogury.ad.internal.l_2;

import kotlin.jvm.functions.Function1;

import app.core.CameraInitializer;

public final class StateSelector implements Function1 {
    public final int kind;
    public final Object target;

    public StateSelector(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                return com.ogury.ad.internal.x_2.a((com.ogury.ad.internal.x_2) this.target, (l_2) input);
            default:
                CameraInitializer cameraInitializer = (CameraInitializer) this.target;
                // Returns whatever the field holds at call time. The input argument is not used on
                // this path.
                return cameraInitializer.initializationResult;
        }
    }
}
