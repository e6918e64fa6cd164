/*
 * Creates the GoogleDns instance behind CompositeDns.fallbackDns when that lazy is first read.
 */
package app.dns

import kotlin.jvm.internal.Lambda

object StateFactory : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return GoogleDns()
    }
}
