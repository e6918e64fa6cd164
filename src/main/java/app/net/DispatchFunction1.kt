/*
 * Puts two functions behind one Function1, chosen by kind. Kind 0 tells whether a transport list
 * from NetworkMonitor includes wifi, mobile or ethernet. Other kinds take a throwable and, when
 * its deepest cause is a java.net SocketTimeoutException, return a Ktor SocketTimeoutException
 * carrying the request url and socket timeout. Any other throwable is returned as it is.
 */
package app.net

import app.http.HttpRequest
import io.ktor.client.plugins.u_2
import java.net.SocketTimeoutException
import io.ktor.client.plugins.s_2

class DispatchFunction1(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val types = input as List<String>
            (target as NetworkMonitor).let {
                // For example, [vpn, mobile] gives true, while [vpn] or [none] gives false.
                val result = types.contains("wifi") || types.contains("mobile") || types.contains("ethernet")
                result
            }
        }

        else -> {
            val error = input as Throwable?
            var cause: Throwable? = null
            if (error != null) {
                // Walk down to the root cause
                cause = error
                while (cause?.cause != null) cause = cause?.cause
            }

            // A null input leaves cause null, so null is returned.
            if (cause is SocketTimeoutException) {
                with(u_2.a) {
                    // The original error, not its root cause, becomes the cause. If no timeout
                    // capability is set, the message says unknown.
                    io.ktor.client.network.sockets.SocketTimeoutException(
                        "Socket timeout has expired " +
                        "[url=${(target as HttpRequest).url}, " +
                        "socket_timeout=${(
                                (target as HttpRequest).timeoutCapability()
                                        as s_2.a_2?
                                )?.c ?: "unknown"}] ms",
                        error
                    )
                }
            } else {
                error
            }
        }
    }
}
