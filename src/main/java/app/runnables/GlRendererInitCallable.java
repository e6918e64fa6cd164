/*
 * Adapts a renderer init request to the callback-future style: once a completer is attached, it
 * passes an init task to renderer.execute along with a fallback task, then returns a label string.
 * The task carries the spec, the parameter map and the completer.
 */
package app.runnables;

import app.dispatch.RendererSpec;

import futures.CallbackFuture;

import java.util.Map;

import tasks.FallbackTask;

public final class GlRendererInitCallable implements CallbackFuture.CctBackend {

    public final GlRenderer renderer;
    public final RendererSpec request;
    public final Map params;

    public GlRendererInitCallable(GlRenderer renderer, RendererSpec request, Map params) {
        this.renderer = renderer;
        this.request = request;
        this.params = params;
    }

    @Override
    public final Object attachCompleter(CallbackFuture.Completer completer) {
        RendererSpec spec = request;
        Map map = params;
        // The completer is handed to the init task, and this method never completes it itself.
        renderer.execute(new GlInitTask(renderer, spec, map, completer), new FallbackTask(0));
        return "Init GlRenderer";
    }

}
