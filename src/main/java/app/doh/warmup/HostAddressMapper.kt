/*
 * A function object that turns an InetAddress into a string, usable wherever an (InetAddress) ->
 * String lambda is expected.
 */
package app.doh.warmup

import java.net.InetAddress

/**
 * Maps an address to its textual IP, falling back to the host name.
 */
class HostAddressMapper : (InetAddress) -> String {
    override fun invoke(address: InetAddress): String {
        return address.hostAddress ?: address.hostName
    }
}
