/*
 * Wraps an Apache HttpClient response handler so that completion time, status code and, when
 * present, payload size and content type are recorded and the metrics built before the wrapped
 * handler sees the response.
 */
package app.perf.network;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

import perf.metrics.NetworkMetrics;

public final class InstrumentedResponseHandler<T> implements ResponseHandler<T>
{
    public final ResponseHandler<? extends T> delegate;
    public final NetworkMetrics metrics;
    public final Timer timer;

    public InstrumentedResponseHandler(
            ResponseHandler<? extends T> delegate,
            Timer timer, NetworkMetrics metrics)
    {
        this.delegate = delegate;
        this.timer = timer;
        this.metrics = metrics;
    }

    @Override
    public final T handleResponse(HttpResponse httpResponse) throws IOException {
        String contentType;
        // Completion time is taken first, so the delegate's processing is excluded.
        metrics.setTimeToResponseCompleted(timer.a());
        metrics.setHttpResponseCode(httpResponse.getStatusLine().getStatusCode());
        Long requestPacketSize = HttpResponseInfo.getContentLength(httpResponse);
        // A null from the helper leaves the field unset; the same holds for the content type
        // below.
        if (requestPacketSize != null) {
            metrics.setResponsePayloadBytes(requestPacketSize);
        }
        if ((contentType = HttpResponseInfo.getContentType(httpResponse)) != null) {
            metrics.setResponseContentType(contentType);
        }
        metrics.build();
        return this.delegate.handleResponse(httpResponse);
    }
}
