/*
 * Runs one of several deferred jobs, chosen by kind. The jobs are: refreshing NetworkMonitor's
 * transports from the active network, releasing every ClientSession in a ResourceHolder, calling
 * into a spherical surface view or a full-screen ad, expiring a TimeoutSession's wait, or telling
 * each SessionHandle's callback that it finished.
 */
package app.net

import app.runnables.ClientSession
import app.runnables.ResourceHolder
import app.remote.TimeoutSession
import app.connection.ConnectivityState
import app.util.Preconditions
import app.session.SessionHandle
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd
import java.util.LinkedHashSet

class DispatchTask(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // ConnectivityCallback.onLost schedules this kind, which repeats the read done in
                // NetworkMonitor.onReceive.
                val monitor = target as NetworkMonitor
                val connectivityManager = monitor.connectivityManager.value
                val activeNetwork = connectivityManager.activeNetwork
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                val transports = NetworkMonitor.Companion.describeTransports(capabilities)
                monitor.networkTypes.onNext(transports)
            }
            1 -> {
                val map = (target as ResourceHolder).sessions
                // A null sessions map releases nothing.
                if (map != null) for (session in map.values as Collection<ClientSession>) session.release()
            }
            2 -> SphericalGLSurfaceView.a(target as SphericalGLSurfaceView)
            3 -> FullScreenAd.n(target as FullScreenAd)
            4 -> {
                val session = target as TimeoutSession
                // The timer is cleared before the state check, so it is already null even if the
                // check throws.
                session.timer = null
                // Throws unless the session is still UNKNOWN, so the timeout only moves a session
                // that is still unknown to OFFLINE.
                Preconditions.checkState(
                    session.state == ConnectivityState.UNKNOWN,
                    "Timer should be canceled if we transitioned to a different state."
                )
                session.log("Backend didn't respond within 10 seconds\n")
                session.transitionTo(ConnectivityState.OFFLINE)
            }
            else -> for (handle in target as LinkedHashSet<SessionHandle>) handle.callback().notifyFinished(handle)
        }
    }
}
