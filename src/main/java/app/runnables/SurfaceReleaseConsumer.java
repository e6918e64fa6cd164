/*
 * Releases an output surface when its owner reports an event. The owner is closed first, and then
 * its Surface is removed from the renderer's outputSurfaces map. If a Surface was registered, the
 * renderer config releases it after checking that it is initialized and that the call is on the GL
 * thread.
 */
package app.runnables;

import app.dispatch.SurfaceOwner;

import android.view.Surface;

import functional.ValueConsumer;

import gl.GlChecks;

public final class SurfaceReleaseConsumer implements ValueConsumer {

    public final GlRenderer renderer;
    public final SurfaceOwner resource;

    public SurfaceReleaseConsumer(GlRenderer renderer, SurfaceOwner resource) {
        this.renderer = renderer;
        this.resource = resource;
    }

    @Override
    public final void accept(Object obj) {
        SurfaceOwner.Event event = (SurfaceOwner.Event) obj;
        GlRenderer r = this.renderer;
        SurfaceOwner surfaceOwner = this.resource;

        try {
            surfaceOwner.close();
        } catch (Throwable thrown) {
            // A checked exception from close() propagates unchanged, and the map entry is then
            // left in place.
            throw rethrow(thrown);
        }
        // A null here means the owner had no registered surface, so there is nothing further to
        // release.
        Surface surface = (Surface) r.outputSurfaces.remove(surfaceOwner);
        if (surface != null) {
            RendererConfig config = r.config;
            GlChecks.checkInitialized(true, config.initialized);
            GlChecks.checkThread(config.glThread);
            config.releaseSurface(surface, true);
        }
    }

    // Passes a checked exception from close() through accept(), which cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
