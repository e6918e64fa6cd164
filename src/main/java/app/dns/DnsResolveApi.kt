/*
 * Retrofit call: GET resolve, with the host as query parameter name.
 */
package app.dns

import retrofit2.http.GET
import retrofit2.http.Query

internal interface DnsResolveApi {
    @GET("resolve")
    suspend fun resolve(@Query("name") name: String): IpResponse
}
