/*
 * Lists CompositeDns's resolvers in the order they are tried: DNS over HTTPS first, then static
 * hosts.
 */
package app.dns

import kotlin.jvm.internal.Lambda

class ResolverChain(val owner: CompositeDns) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return listOf(
            LookupAction(owner, 0),
            ResolverStep(owner, 0),
        )
    }
}
