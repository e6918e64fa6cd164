/*
 * Wraps a fixed config and exposes it through F. Its nested builder collects options in a mutable
 * config, and build passes that through t_2.V into a new wrapper. fromConfig creates a builder and
 * calls the source config's c with a CaptureConfigHolder pairing the two.
 */
package app.camera.control;

import B.P_2;

import androidx.annotation.RestrictTo;
import androidx.camera.core.impl.r_2;
import androidx.camera.core.impl.s_2;
import androidx.camera.core.impl.t_2;
import androidx.camera.core.impl.v_2;

@CameraApi
public class CaptureConfigWrapper implements v_2 {

    public final androidx.camera.core.impl.k_2 config;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public CaptureConfigWrapper(androidx.camera.core.impl.k_2 config) {
        this.config = config;
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final androidx.camera.core.impl.k_2 F() {
        return this.config;
    }

    public static final class CaptureConfigBuilder implements P_2<CaptureConfigWrapper> {
        /**
         * Created once per builder from s_2.W(), and passed to t_2.V on every build.
         */
        public final s_2 mutableConfig = s_2.W();

        @RestrictTo(RestrictTo.Scope.LIBRARY)
        public static CaptureConfigBuilder fromConfig(androidx.camera.core.impl.k_2 config) {
            CaptureConfigBuilder builder = new CaptureConfigBuilder();
            // The source config receives the holder through c, the only step here that links it to
            // the new builder.
            config.c(new CaptureConfigHolder(builder, config));

            return builder;
        }

        public final CaptureConfigWrapper build() {
            return new CaptureConfigWrapper(t_2.V(mutableConfig));
        }

        @Override
        @RestrictTo(RestrictTo.Scope.LIBRARY)
        public final r_2 b() {
            throw null;
        }

    }
}
