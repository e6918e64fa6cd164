/*
 * A concrete HttpClientCall for the given client that adds no behavior of its own.
 */
package client.call

import app.services.HttpClient

class DefaultHttpCall(
    client: HttpClient
) : HttpClientCall(client)
