/*
 * Resolves hostName once through the shared CompositeDns, logs the result, and discards any
 * exception.
 */
package app.analytics

import logging.DebugLog

class PreloadDnsCoroutine(private val hostName : String){

   fun preload() {
        runCatching {
            val result = ServiceLocator.dnsLazy.value.lookup(hostName)
            DebugLog.tag("CompositeDns").info("preloadDns: $hostName, result: $result")
        }
    }
}
