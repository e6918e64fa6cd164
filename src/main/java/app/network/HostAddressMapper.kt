/*
 * Returns an address's numeric text, falling back to its host name.
 */
package app.network

import java.net.InetAddress

class HostAddressMapper : (InetAddress) -> String {
    override fun invoke(address: InetAddress): String =
        address.hostAddress ?: address.hostName
}
