/*
 * Wraps an HttpURLConnection and records request and response metrics as the caller uses it. The
 * request start time is captured once, by whichever of connect or recordRequestMethod runs first,
 * and the time to response initiated once, by getResponseCode or getResponseMessage. Body streams
 * are wrapped in instrumented streams that share the same metrics and timer, while non-stream
 * content completes the metrics at once. Each I/O failure records a failure before the exception
 * is rethrown; equals, hashCode and toString defer to the wrapped connection.
 */
package app.perf.network;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import perf.tracking.MessageJoiner;
import perf.metrics.NetworkMetrics;
import perf.logging.FirebasePerfLogger;

/**
 * Логика метрик
 * Хранит метрики для url соединения.
 */
public final class InstrumentedConnection
{
    public static final FirebasePerfLogger logger = FirebasePerfLogger.getInstance();

    public final HttpURLConnection connection;
    public final NetworkMetrics metrics;
    public final Timer timer;
    /**
     * -1 means not yet captured; each of these two fields is set at most once per wrapper, by the
     * first method that needs it.
     */
    public long requestStartTime = -1L;
    public long responseTime = -1L;

    public InstrumentedConnection(HttpURLConnection connection, Timer timer, NetworkMetrics metrics)
    {
        this.connection = connection;
        this.metrics = metrics;
        this.timer = timer;
        // The url is recorded at construction, before any request activity.
        this.metrics.setUrl(connection.getURL().toString());
    }

    public final void connect() throws IOException
    {
        // Only the first of connect or recordRequestMethod calls the timer's e and keeps its b
        // value as the start time, so later calls leave the original start in place.
        if (requestStartTime == -1L) {
            timer.e();
            requestStartTime = timer.b;
            metrics.setRequestStartTimeMicros(requestStartTime);
        }

        try { connection.connect(); }
        catch (IOException ex)
        {
            // The failure is recorded and the same exception rethrown, so callers still see the
            // original error; the other I/O wrappers follow the same pattern.
            MessageJoiner.recordFailure(this.timer, this.metrics, this.metrics);
            throw ex;
        }
    }

    public final Object getContent() throws IOException
    {
        InstrumentedConnection instrumentedConnection = this;
        Timer timer = instrumentedConnection.timer;
        instrumentedConnection.recordRequestMethod();
        NetworkMetrics metrics = instrumentedConnection.metrics;
        // Asking for the response code first makes the connection send its request and read the
        // reply if it has not already.
        metrics.setHttpResponseCode(instrumentedConnection.connection.getResponseCode());

        Object object;
        try { object = instrumentedConnection.connection.getContent(); }
        catch (IOException ex)
        {
            MessageJoiner.recordFailure(timer, metrics, metrics);
            throw ex;
        }

        // Stream content is returned wrapped with the same metrics and timer and is not built
        // here; any other content is finished at once with type, length and completion time, then
        // built.
        if (object instanceof InputStream)
        {
            metrics.setResponseContentType(instrumentedConnection.connection.getContentType());
            object = new InstrumentedInputStream((InputStream)object, metrics, timer);
            return object;
        }

        HttpURLConnection httpURLConnection = instrumentedConnection.connection;
        metrics.setResponseContentType(httpURLConnection.getContentType());
        // getContentLength returns -1 when the length is unknown, and that -1 is recorded as the
        // payload size.
        long contentLength = httpURLConnection.getContentLength();
        metrics.setResponsePayloadBytes(contentLength);
        long completedTime = timer.a();
        metrics.setTimeToResponseCompleted(completedTime);
        metrics.build();
        return object;
    }

    public final Object getContentWithTypes(Class<?>[] classes) throws IOException
    {
        InstrumentedConnection instrumentedConnection = this;
        Timer timer = instrumentedConnection.timer;
        instrumentedConnection.recordRequestMethod();
        NetworkMetrics metrics = instrumentedConnection.metrics;
        metrics.setHttpResponseCode(instrumentedConnection.connection.getResponseCode());

        Object object;
        try { object = instrumentedConnection.connection.getContent(classes); }
        catch (IOException ex)
        {
            MessageJoiner.recordFailure(timer, metrics, metrics);
            throw ex;
        }

        if (object instanceof InputStream)
        {
            metrics.setResponseContentType(instrumentedConnection.connection.getContentType());
            object = new InstrumentedInputStream((InputStream)object, metrics, timer);
            return object;
        }

        HttpURLConnection httpURLConnection = instrumentedConnection.connection;
        metrics.setResponseContentType(httpURLConnection.getContentType());
        long contentLength = httpURLConnection.getContentLength();
        metrics.setResponsePayloadBytes(contentLength);
        long completedTime = timer.a();
        metrics.setTimeToResponseCompleted(completedTime);
        metrics.build();
        return object;
    }

    public final InputStream getErrorStream()
    {
        HttpURLConnection httpURLConnection = this.connection;
        NetworkMetrics metrics = this.metrics;
        this.recordRequestMethod();

        // A failure to read the code is only logged, since this method declares no checked
        // exception.
        try { metrics.setHttpResponseCode(this.connection.getResponseCode()); }
        catch (IOException e) { logger.debug("IOException thrown trying to obtain the response code"); }

        InputStream inputStream = httpURLConnection.getErrorStream();
        // The connection yields null when there is no error body, and null is returned unwrapped.
        if (inputStream != null) {
            inputStream = new InstrumentedInputStream(inputStream, metrics, timer);
        }
        return inputStream;
    }

    public final InputStream getInputStream() throws IOException
    {
        Timer timer = this.timer;
        this.recordRequestMethod();
        NetworkMetrics metrics = this.metrics;
        int responseCode = this.connection.getResponseCode();
        metrics.setHttpResponseCode(responseCode);

        // Content type is recorded before the body stream is opened, so it is kept even if opening
        // fails.
        String mimeType = this.connection.getContentType();
        metrics.setResponseContentType(mimeType);

        InputStream inputStream;

        try { inputStream = this.connection.getInputStream(); }
        catch (IOException ex)
        {
            MessageJoiner.recordFailure(timer, metrics, metrics);
            throw ex;
        }

        if (inputStream != null) {
            inputStream = new InstrumentedInputStream(inputStream, metrics, timer);
        }
        return inputStream;
    }

    @Override
    public final boolean equals(Object object)
    {
        return this.connection.equals(object);
    }

    /**
     * Unlike the read methods, this does not record a start time or request method; only a failure
     * to open the stream is recorded.
     */
    public final OutputStream getOutputStream() throws IOException
    {
        Timer timer = this.timer;
        NetworkMetrics metrics = this.metrics;

        try
        {
            OutputStream outputStream = connection.getOutputStream();
            if (outputStream != null) {
                outputStream = new InstrumentedOutputStream(outputStream, metrics, timer);
            }
            return outputStream;
        }
        catch (IOException ex)
        {
            MessageJoiner.recordFailure(timer, metrics, metrics);
            throw ex;
        }
    }

    public final int getResponseCode() throws IOException
    {
        recordRequestMethod();

        // The first of getResponseCode or getResponseMessage stores the timer's a value as time to
        // response initiated; later calls keep that first value.
        if (responseTime == -1L) {
            long elapsed;
            responseTime = elapsed = timer.a();
            metrics.metricBuilder.setTimeToResponseInitiated(elapsed);
        }

        try {
            int responseCode = this.connection.getResponseCode();
            metrics.setHttpResponseCode(responseCode);
            return responseCode;
        } catch (IOException ex) {
            MessageJoiner.recordFailure(timer, metrics, metrics);
            throw ex;
        }
    }

    public final String getResponseMessage() throws IOException
    {
        InstrumentedConnection instrumentedConnection = this;
        HttpURLConnection httpURLConnection = instrumentedConnection.connection;
        instrumentedConnection.recordRequestMethod();
        if (instrumentedConnection.responseTime == -1L)
        {
            long elapsed;
            instrumentedConnection.responseTime = elapsed = instrumentedConnection.timer.a();
            instrumentedConnection.metrics.metricBuilder.setTimeToResponseInitiated(elapsed);
        }

        try
        {
            String responseMessage = httpURLConnection.getResponseMessage();
            // The status code is recorded too, so a caller that asks only for the message still
            // fills it.
            instrumentedConnection.metrics.setHttpResponseCode(httpURLConnection.getResponseCode());
            return responseMessage;
        }
        catch (IOException exception)
        {
            MessageJoiner.recordFailure(instrumentedConnection.timer, instrumentedConnection.metrics, instrumentedConnection.metrics);
            throw exception;
        }
    }

    @Override
    public final int hashCode()
    {
        return this.connection.hashCode();
    }

    public final void recordRequestMethod()
    {
        // Called at the start of every read method, so the start time is captured even when
        // connect was never called explicitly.
        if (this.requestStartTime == -1L)
        {
            Timer timer = this.timer;
            timer.e();
            requestStartTime = timer.b;
            metrics.setRequestStartTimeMicros(requestStartTime);
        }

        HttpURLConnection httpURLConnection = this.connection;
        String requestMethod = httpURLConnection.getRequestMethod();
        // An explicit request method is used as is; without one the method is inferred from
        // doOutput, POST when output is enabled and GET otherwise.
        if (requestMethod != null) {
            this.metrics.setHttpMethod(requestMethod);
            return;
        }

        boolean doOutput = httpURLConnection.getDoOutput();
        if (doOutput) {
            metrics.setHttpMethod("POST");
        } else {
            metrics.setHttpMethod("GET");
        }
    }

    @Override
    public final String toString()
    {
        return this.connection.toString();
    }
}
