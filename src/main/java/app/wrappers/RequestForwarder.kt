/*
 * Forwards each request, with its options and response observer, unchanged to the single
 * RequestProcessor created with the forwarder.
 */
package app.wrappers

import protocol.RequestMessage
import protocol.RequestOptions
import protocol.ResponseStream

class RequestForwarder : ForwarderBase() {
    @JvmField
    val handler = RequestProcessor()

    fun dispatchRequest(request: RequestMessage, options: RequestOptions, callback: ResponseStream.Observer) {
        handler.process(request, options, callback)
    }
}
