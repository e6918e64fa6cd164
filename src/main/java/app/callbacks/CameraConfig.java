/*
 * Wraps a k_2 config as a v_2 whose F() returns it unchanged. The nested Builder collects options
 * in a mutable s_2, and build() wraps t_2.U of those options in a new CameraConfig. from() creates
 * a builder and hands the source config's c method a MultiCallback of type 0 that carries the
 * builder and the config.
 */
package app.callbacks;

import app.core.ConfigBuilder;

import androidx.annotation.RestrictTo;
import androidx.camera.core.impl.k_2;
import androidx.camera.core.impl.r_2;
import androidx.camera.core.impl.s_2;
import androidx.camera.core.impl.t_2;
import androidx.camera.core.impl.v_2;

@ExperimentalInterop
public class CameraConfig implements v_2 {
    public final k_2 config;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public CameraConfig(k_2 config) {
        this.config = config;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final k_2 F() {
        return this.config;
    }

    public static final class Builder implements ConfigBuilder<CameraConfig> {
        public final s_2 mutableOptions = s_2.V();

        // Always fails with a NullPointerException.
        @Override
        @RestrictTo(RestrictTo.Scope.LIBRARY)
        public final r_2 getMutableConfig() {
            throw null;
        }

        public final CameraConfig build() {
            // Each call makes a new CameraConfig from the options present at that moment.
            return new CameraConfig(t_2.U(this.mutableOptions));
        }

        @RestrictTo(RestrictTo.Scope.LIBRARY)
        public static Builder from(k_2 config) {
            Builder builder = new Builder();
            // The builder is the callback's target and the source config its argument.
            config.c(new MultiCallback(0, builder, config));
            return builder;
        }
    }
}
