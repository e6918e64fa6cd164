package app.analytics

import Hf.a_2

class PreloadDnsCoroutine(private val hostName : String){

   fun preload() {
        // Lookup failures are swallowed so preloading never throws to the caller.
        runCatching {
            val result = ServiceLocator.dnsLazy.value.lookup(hostName)
            a_2.c("CompositeDns").f("preloadDns: $hostName, result: $result")
        }
    }
}
