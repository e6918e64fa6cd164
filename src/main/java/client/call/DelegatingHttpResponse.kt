/*
 * Wraps an existing response for another call. It reads status, version and timing from the origin
 * but serves its own headers and a body built by the content factory.
 */
package client.call

import client.content.ResponseContentFactory
import client.statement.HttpResponse
import http.Headers
import http.HttpProtocolVersion
import http.HttpStatusCode
import io.ktor.utils.io.ByteReadChannel
import util.date.Timestamp
import kotlin.coroutines.CoroutineContext

/**
 * Delegating response for client [call].
 */
class DelegatingHttpResponse(
    override val call: DefaultHttpCall,
    private val origin: HttpResponse,
    private val content: ResponseContentFactory,
    private val headers: Headers
) :
    HttpResponse() {
    /**
     * Captured once at construction, unlike the other members, which ask the origin on every call.
     */
    private val context = origin.coroutineContext

    override val coroutineContext: CoroutineContext get() = context

    override fun getStatusCode(): HttpStatusCode = origin.getStatusCode()

    override fun getRequestTime(): Timestamp = origin.getRequestTime()

    override fun getResponseTime(): Timestamp = origin.getResponseTime()

    override fun getHeaders(): Headers = headers

    /**
     * Runs the factory on the origin each time it is called, and a result that is not a
     * ByteReadChannel throws ClassCastException.
     */
    override fun getRawContent(): ByteReadChannel = content.invoke(origin) as ByteReadChannel

    override fun getVersion(): HttpProtocolVersion = origin.getVersion()
}
