/*
 * Keeps a call whose body is already in memory, with request and response rewrapped around the
 * stored bytes.
 */
package client.call

import app.services.HttpClient
import client.request.HttpRequest
import client.statement.HttpResponse
import http.contentLength
import io.ktor.utils.io.ByteReadChannel

/**
 * A [HttpClientCall] with a [responseBody] already consumed.
 */
public class SavedHttpCall(
    client: HttpClient,
    request: HttpRequest,
    response: HttpResponse,
    public val responseBody: ByteArray
) : HttpClientCall(client) {
    override val bodyReady: Boolean = true

    init {
        this.request = SavedHttpRequest(this, request)
        this.response = SavedHttpResponse(this, responseBody, response)
        checkContentLength(response.contentLength(), responseBody.size, request.method)
    }

    /**
     * Builds a new channel over the same array on every call, so the body can be read more than
     * once.
     */
    override fun getResponseContent(): Any? = ByteReadChannel(responseBody)
}
