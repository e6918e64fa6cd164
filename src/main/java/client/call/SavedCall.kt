/*
 * Suspends until the raw response body is fully read, then rebuilds the call around those bytes,
 * consuming the original body channel.
 */
package client.call

import bytes.readBytes
import io.ktor.utils.io.readRemaining

/**
 * Saves the body of this call to [SavedHttpCall].
 */
public suspend fun HttpClientCall.save(): SavedHttpCall {
    val responseContent = response.getRawContent().readRemaining()
    val responseBody = responseContent.readBytes(-1)
    return SavedHttpCall(client, request, response, responseBody)
}
