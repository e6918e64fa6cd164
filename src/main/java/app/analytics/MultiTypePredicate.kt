/*
 * Joins a future-building function, a predicate and several callback interfaces on one object
 * holding a target and a kind. apply builds a future that waits for a camera result with a
 * timeout. The other methods cast target as needed and forward to a single call, and onMessage and
 * test also branch on kind. Every target type must match the method that will be called.
 */
package app.analytics

class MultiTypePredicate(val target: Any, val kind: Int) : functions.FeatureFilter, com.facebook.login.LoginClient.OnCompletedListener, com.smaato.sdk.core.util.fi.Predicate<Any?>, io.bidmachine.utils.lazy.LazyValue<Any?>, io.bidmachine.util.Executable<Any?>, io.bidmachine.media3.common.util.ListenerSet.Event<Any?>, io.flutter.plugin.common.BasicMessageChannel.MessageHandler<Any?>, futures.FutureFunction {

    /**
     * input is ignored; the future depends only on the capture task in target.
     */
    override fun apply(input: Any?): concurrent.FutureTask {
        val subscribeFuture = (target as camera.CapturePipeline.CaptureTask)
        val timeoutNanos = camera.CapturePipeline.CaptureTask.timeoutNanos
        val upstream = subscribeFuture.scheduler
        val downstream = subscribeFuture.cameraControl
        val dispatcher = app.media.TaskDispatcher(8)
        // Truncating conversion to milliseconds despite the name: for example, 1_500_000 ns
        // becomes 1 ms and anything under 1_000_000 ns becomes 0.
        val durationNanos = java.util.concurrent.TimeUnit.NANOSECONDS.toMillis(timeoutNanos)
        val interceptor = camera.CapturePipeline.ResultListener(dispatcher)
        // The result listener is registered before the completion runnable is attached, so the
        // runnable always has a listener to act on.
        downstream.addResultListener(interceptor)
        val timeout = app.callbacks2.ListenerRunnable(4, downstream, interceptor)
        val bgScheduler = downstream.executor
        val output = interceptor.future
        val firstStage = output.delegate
        // Once the listener's future completes, the runnable runs on the camera control's executor
        // rather than on the completing thread.
        firstStage.addListener(timeout, bgScheduler)
        // The returned future wraps the listener's future, the task's scheduler and the
        // millisecond timeout.
        return adapters.FutureAdapter.create(futures.TimeoutResolver(output, upstream, durationNanos))
    }

    override fun execute(message: Any?) {
        io.bidmachine.iab.mraid.MraidAdView.e_2.a(target as io.bidmachine.iab.mraid.MraidAdView.e_2, message as String)
    }

    override fun get(): Any? {
        return io.bidmachine.ads.networks.gam.GAMLoader.c(target as io.bidmachine.ads.networks.gam.InternalGAMAd)
    }

    override fun invoke(message: Any?) {
        io.bidmachine.media3.exoplayer.z_2.A(target as io.bidmachine.media3.exoplayer.z_2, message as io.bidmachine.media3.common.Player.Listener)
    }

    override fun onCompleted(result: com.facebook.login.LoginClient.Result) {
        com.facebook.login.LoginFragment.c(target as com.facebook.login.LoginFragment, result)
    }

    override fun onMessage(message: Any?, reply: io.flutter.plugin.common.BasicMessageChannel.Reply<Any?>) {
        // Kind 7 and kind 6 use their own host API helpers; all other kinds, including 0, use the
        // web settings helper.
        when (kind) {
            7 -> {
                io.flutter.plugins.pathprovider.Messages.PathProviderApi.c(target as io.flutter.plugins.pathprovider.Messages.PathProviderApi, message, reply)
            }
            6 -> {
                io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi.e(target as io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi, message, reply)
            }
            else -> {
                io.flutter.plugins.webviewflutter.PigeonApiWebSettings.a(target as io.flutter.plugins.webviewflutter.PigeonApiWebSettings, message, reply)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(input: Any?): Boolean {
        // Kind 0 treats target as a function whose result must be a Boolean; any other kind needs
        // a String target and a Map input, or the casts throw.
        return when (kind) {
            0 -> {
                (target as kotlin.jvm.functions.Function1<Any?, Any?>).invoke(input) as Boolean
            }
            else -> {
                com.smaato.sdk.core.dnsbasedresource.VersionBasedDnsResourceCache.c(target as String, input as Map<*, *>)
            }
        }
    }
}
