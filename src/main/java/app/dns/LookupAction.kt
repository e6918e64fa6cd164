/*
 * Kind 0 resolves a hostname through the owning CompositeDns's DNS-over-HTTPS resolver. Any other
 * kind fails the owning entry's pending request with the given Throwable, then sets it to null, so
 * a repeat call finds nothing to fail.
 */
package app.dns

import app.requests.RequestRegistry
import kotlin.jvm.internal.Lambda
import okhttp3.Dns

class LookupAction(val owner: Any, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                return ((owner as CompositeDns).dnsOverHttps.value as Dns).lookup(value as String)
            }
            else -> {
                val cause = value as Throwable
                val entry = owner as RequestRegistry.Entry
                val pending = entry.pending
                if (pending != null) {
                    pending.fail(cause)
                }
                entry.pending = null
                return Unit
            }
        }
    }
}
