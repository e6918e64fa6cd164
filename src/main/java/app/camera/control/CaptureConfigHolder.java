/*
 * Pairs a capture config builder with the config it is filled from;
 * CaptureConfigBuilder.fromConfig hands it to that config's c.
 */
package app.camera.control;

public final class CaptureConfigHolder {
    public final CaptureConfigWrapper.CaptureConfigBuilder builder;
    public final androidx.camera.core.impl.k_2 config;

    public CaptureConfigHolder(CaptureConfigWrapper.CaptureConfigBuilder b, androidx.camera.core.impl.k_2 config) {
        this.builder = b;
        this.config = config;
    }
}
