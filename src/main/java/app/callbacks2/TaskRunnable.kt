/*
 * Defers a two-argument call as a Runnable: the constructor captures kind and two untyped values,
 * and run picks one of nine actions by kind and casts the values to what that action needs. A
 * value of the wrong type only fails when run executes, as a ClassCastException. Most kinds
 * forward to a single method; kind 6 holds the one real piece of logic, cancelling an encoder
 * input buffer through its future.
 */
package app.callbacks2

import checks.StateChecks

import com.applovin.impl.t2_2
import com.google.android.gms.ads.LoadAdError
import com.vungle.ads.internal.util.ImageLoader

import connectivity.NetworkTypeListener
import encoder.BufferEncoder
import encoder.InputBuffer
import futures.NotifyingFuture

import io.bidmachine.rendering.model.BrokenCreativeEvent
import io.flutter.plugin.common.MethodChannel

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

import kotlin.jvm.functions.Function2

import logging.Logs
import netmonitor.NetworkTypeSource

class TaskRunnable(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                (first as AudioEventDispatcher).listener.`this$0`.r.onAudioSinkError(second as Exception?)
            }

            // The network type is read when run executes, not when the runnable is built, so the
            // listener gets the value current at that moment.
            1 -> {
                (second as NetworkTypeListener).onNetworkTypeChanged(
                    (first as NetworkTypeSource).networkType(),
                )
            }

            // kind 2 delivers second as a success value, which may be null, to a method channel
            // result.
            2 -> {
                (first as MethodChannel.Result).success(second as String?)
            }

            3 -> {
                (first as androidx.fragment.app.b).a(second as androidx.fragment.app.M_2.c_2)
            }

            4 -> {
                com.applovin.impl.mediation.b.a(first as com.applovin.impl.mediation.b?, second as t2_2?)
            }

            5 -> {
                ImageLoader.b(first as String?, second as Function2<*, *, *>?)
            }

            6 -> {
                val input = first as BufferEncoder.Input
                val future: Future<*> = second as NotifyingFuture<*>
                // If the future can no longer be cancelled, cancel the buffer it produced instead
                if (!future.cancel(true)) {
                    // Future.cancel returns false when the future has already completed or been
                    // cancelled, so it must be done here and get will not block.
                    StateChecks.checkState(future.isDone, null)
                    try {
                        (future.get() as InputBuffer).cancel()
                    } catch (e: Exception) {
                        // ExecutionException, InterruptedException and CancellationException are
                        // only logged; any other exception is rethrown to the thread running this
                        // runnable.
                        if (e !is ExecutionException && e !is InterruptedException && e !is CancellationException) {
                            throw e
                        }
                        Logs.warn(input.`this$0`.tag, "Unable to cancel the input buffer: $e")
                    }
                }
            }

            7 -> {
                io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d_2.b.a(
                    first as io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.d_2.b?,
                    second as LoadAdError?
                )
            }

            else -> {
                io.bidmachine.rendering.internal.view.f_2.d(
                    first as io.bidmachine.rendering.internal.view.f_2?,
                    second as BrokenCreativeEvent?
                )
            }
        }
    }
}
