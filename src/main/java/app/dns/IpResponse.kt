/*
 * Gson model of the resolve response; a missing Answer field leaves answer null.
 */
package app.dns

import com.google.gson.annotations.SerializedName

internal data class IpResponse(
    @SerializedName("Answer")
    val answer: List<DnsAnswer>? = null
)
