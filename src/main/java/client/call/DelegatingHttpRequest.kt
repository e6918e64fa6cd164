/*
 * Presents an existing request as the request of another call. Every property is a getter that
 * reads the origin on each access, so later changes to the origin show through.
 */
package client.call

import client.request.HttpRequest
import http.Headers
import http.HttpMethod
import http.Url
import util.Attributes
import kotlin.coroutines.CoroutineContext

/**
 * Delegating request for client [call].
 */
class DelegatingHttpRequest(
    call: DefaultHttpCall,
    private val origin: HttpRequest
) : HttpRequest {
    override val attributes: Attributes get() = origin.attributes

    override val content: Headers get() = origin.content

    override val coroutineContext: CoroutineContext get() = origin.coroutineContext

    override val method: HttpMethod get() = origin.method

    override val url: Url get() = origin.url
}
