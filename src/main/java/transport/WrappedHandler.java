/*
 * Bundles unrelated callback interfaces into one class: each instance holds a target object and an
 * int kind, and each interface method casts target to the type it expects and acts on it. Only
 * onMessage reads kind, so callers must pair each kind with a target of the matching type, or a
 * ClassCastException follows. The largest path, sendRequest, writes a log request as gzipped JSON
 * over an HTTP POST. It then turns the reply into a response holding the status, an optional
 * redirect URL and a next-request delay. The task continuation turns a crash report task into a
 * Boolean and deletes the sent report's file.
 */
package transport;

import crashlytics.CrashlyticsLogger;

import payload.ResponseParser;
import payload.LogRequest;

import app.installid.CrashReport;

import futures.CompleterHolder;

import concurrent.FutureAdapter;

import logging.LogUtil;

import android.util.Log;

import com.explorestack.protobuf.adcom.Context;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.encoders.EncodingException;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;

import encoding.EncoderContext;
import encoding.WriterConfig;
import encoding.JsonDataWriter;

import io.bidmachine.AdRequest;
import io.bidmachine.Executable;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.D_2;
import io.bidmachine.utils.lazy.LazyValue;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiCaptureRequestOptions;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Shared callback wrapper; {@code kind} selects which message handler is used in {@link #onMessage}.
 */
public final class WrappedHandler implements Continuation, FutureAdapter.Attacher, Predicate, LazyValue, Executable, ListenerSet.Event, BasicMessageChannel.MessageHandler, OnCompleteListener {
    /**
     * Picks the handler in onMessage: 8 and 9 have their own cases and every other value falls to
     * the default case; no other method reads it.
     */
    public final int kind;
    /**
     * Shared by every interface method, each of which casts it to a different type, so one
     * instance is usable only through the methods whose type matches.
     */
    public final Object target;

    public WrappedHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // concurrent.FutureAdapter.Attacher
    public Object attachCompleter(FutureAdapter.CompletionHandle completer) {
        // Stores the completer in the holder's field; the returned string is only a label built
        // from the holder's string form.
        CompleterHolder completerHolder = (CompleterHolder) this.target;
        completerHolder.completer = completer;
        return "ReleasedFuture " + completerHolder;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        boolean enqueued;
        if (task.isSuccessful()) {
            CrashReport crashReport = (CrashReport) task.getResult();
            CrashlyticsLogger crashlyticsLogger = CrashlyticsLogger.instance;
            crashlyticsLogger.log("Crashlytics report successfully enqueued to DataTransport: " + crashReport.getReportId());
            File reportFile = crashReport.getFile();
            // A failed delete only logs a warning; the result stays true because the report was
            // already enqueued.
            if (reportFile.delete()) {
                crashlyticsLogger.log("Deleted report file: " + reportFile.getPath());
            } else {
                crashlyticsLogger.warn("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }
            enqueued = true;
        } else {
            // On failure the report file is left on disk and false is returned, with the task's
            // exception logged.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        return Boolean.valueOf(enqueued);
    }

    /**
     * Posts the gzipped JSON log request; connection failures map to 500, encoding failures to 400.
     */
    public CctBackend.CctResponse sendRequest(Object obj) throws IOException {
        // The target must be a CctBackend and the argument a CctRequest, or the casts throw.
        CctBackend.CctRequest cctRequest = (CctBackend.CctRequest) obj;
        URL url = cctRequest.url;
        String tag = LogUtil.tagFor("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) cctRequest.url.openConnection();
        // Connect timeout is fixed at 30 seconds, while the read timeout comes from the backend.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(((CctBackend) this.target).readTimeout);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here, so 301, 302 and 307 reach the status check below and
        // are returned with their Location.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = cctRequest.apiKey;
        // The API key header is sent only when the request carries one.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try {
            // The connection opens lazily here, so host lookup and connect failures surface from
            // this call.
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    CctBackend cctBackend = (CctBackend) this.target;
                    LogRequest logRequest = cctRequest.logRequest;
                    EncoderContext encoderContext = cctBackend.encoder;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gZIPOutputStream));
                    WriterConfig writerConfig = encoderContext.config;
                    JsonDataWriter jsonDataWriter = new JsonDataWriter(bufferedWriter, writerConfig.objectEncoders, writerConfig.valueEncoders, writerConfig.fallbackEncoder, writerConfig.ignoreNullValues);
                    // finish and flush push all buffered JSON into the gzip stream; closing the
                    // gzip stream afterwards writes its trailer, so the body is complete only
                    // after that close.
                    jsonDataWriter.write(logRequest);
                    jsonDataWriter.finish();
                    jsonDataWriter.writer.flush();
                } catch (Throwable th) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                gZIPOutputStream.close();
            } catch (Throwable th3) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                }
                throw th3;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            LogUtil.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new CctBackend.CctResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            LogUtil.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new CctBackend.CctResponse(400, null, 0L);
        }
        // Reading the status waits for the server; an IOException here is not caught and leaves
        // the method.
        int responseCode = httpURLConnection.getResponseCode();
        String statusTag = LogUtil.tagFor("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", Integer.valueOf(responseCode)));
        }
        LogUtil.log("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        LogUtil.log("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Example: 307 goes to the Location branch, 404 returns 404 with no URL and zero delay,
        // and only 200 reads the body.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new CctBackend.CctResponse(responseCode, null, 0L);
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            CctBackend.CctResponse cctResponse;
            try {
                // The body is unzipped only when the server reports gzip encoding; otherwise the
                // raw stream is parsed.
                InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    ResponseParser responseParser = ResponseParser.parse(new BufferedReader(new InputStreamReader(gZIPInputStream)));
                    // The parsed next-request delay is the only body value kept, and the redirect
                    // URL stays null.
                    cctResponse = new CctBackend.CctResponse(responseCode, null, responseParser.nextRequestMillis);
                } catch (Throwable th7) {
                    if (gZIPInputStream != null) {
                        try {
                            gZIPInputStream.close();
                        } catch (Throwable th8) {
                            th7.addSuppressed(th8);
                        }
                    }
                    throw th7;
                }
                if (gZIPInputStream != null) {
                    gZIPInputStream.close();
                }
            } catch (Throwable th11) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable th12) {
                        th11.addSuppressed(th12);
                    }
                }
                throw th11;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return cctResponse;
        }
        String headerField = httpURLConnection.getHeaderField("Location");
        // The Location header becomes the redirect URL and the delay is zero.
        return new CctBackend.CctResponse(responseCode, new URL(headerField), 0L);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Forwards the target and the finished task to the static method unchanged.
        FlutterFirebaseAuthPlugin.B((GeneratedAndroidFirebaseAuth.Result) this.target, task);
    }

    @Override // io.bidmachine.Executable
    public void execute(Object obj) {
        ((Context.Device.Builder) this.target).setHwv((String) obj);
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        // Each call forwards to the static method with the target; nothing is cached here.
        return AdRequest.f((io.bidmachine.d_2) this.target);
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        D_2.A((D_2) this.target, (Player.Listener) obj);
    }

    @Override // com.smaato.sdk.core.util.fi.Predicate
    public boolean test(Object obj) {
        return VastEventTracker.b((VastEventTracker) this.target, (Tracking) obj);
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        switch (this.kind) {
            case 8:
                GeneratedCameraXLibrary.PreviewHostApi.a((GeneratedCameraXLibrary.PreviewHostApi) this.target, obj, reply);
                break;
            case 9:
                PigeonApiCaptureRequestOptions.Companion.a((PigeonApiCaptureRequestOptions) this.target, obj, reply);
                break;
            default:
                // Any kind other than 8 or 9 lands here, so the target must then be a
                // MultiFactorUserHostApi.
                GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi.d((GeneratedAndroidFirebaseAuth.MultiFactorUserHostApi) this.target, obj, reply);
                break;
        }
    }
}
