/*
 * Casts the incoming argument to me.p_2 and returns the codec's handleResult18 result.
 */
package io.flutter.plugins.camerax;

import kotlin.jvm.functions.Function1;

public final class PigeonCodecFunction18 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        me.p_2 value = (me.p_2) obj;
        return CameraXLibraryPigeonProxyApiBaseCodec.handleResult18(value);
    }
}
