/*
 * Wraps an OkHttp callback so each call's outcome is recorded in network metrics before the
 * wrapped callback runs. The timer and start time come from whoever enqueued the call; a failure
 * records url, method and start time, and a response hands the metrics and both times to a helper.
 */
package app.perf.network;

import perf.transport.MetricsTransport;

import perf.metrics.NetworkMetrics;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import perf.tracking.MessageJoiner;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public final class InstrumentedCallback implements Callback
{
    public final Callback delegate;
    public final NetworkMetrics metrics;
    public final long startTime;
    public final Timer timer;

    public InstrumentedCallback(Callback delegate, MetricsTransport transport,
                         Timer timer, long startTime)
    {
        this.delegate = delegate;
        // Metrics are created per wrapper, so reusing one wrapper for several calls would mix
        // their data.
        metrics = new NetworkMetrics(transport);
        this.startTime = startTime;
        this.timer = timer;
    }

    @Override
    public final void onFailure(Call call, IOException exception)
    {
        Request request = call.request();
        // Url and method are each copied only when present.
        if (request != null)
        {
            HttpUrl httpUrl = request.a;
            if (httpUrl != null)
            {
                metrics.setUrl(httpUrl.i().toString());
            }
            String method = request.b;
            if (method != null)
            {
                metrics.setHttpMethod(method);
            }
        }

        this.metrics.setRequestStartTimeMicros(this.startTime);
        MessageJoiner.recordFailure(timer, metrics, metrics);
        this.delegate.onFailure(call, exception);
    }

    @Override
    public final void onResponse(Call call, Response response)
            throws IOException
    {
        // Read before delegating, so the delegate's own work is not counted in the response time.
        long responseTime = this.timer.a();
        FirebasePerfOkHttpClient.a(response, metrics, startTime, responseTime);
        delegate.onResponse(call, response);
    }
}
