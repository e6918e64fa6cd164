/*
 * Holds one shared option value built from the CaptureRequestConfigurator class and a fixed id
 * string.
 */
package app.bridge

object CaptureRequestKeys {

    @JvmField
    val captureRequestOption: androidx.camera.core.impl.c_2 =
        androidx.camera.core.impl.k_2.a_2.a(
            CaptureRequestConfigurator::class.java,
            "camerax.core.appConfig.captureRequestConfigurator"
        )
}
