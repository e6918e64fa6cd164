/*
 * Runs one job per instance, picked by type, with target and argument cast to whatever that job
 * needs. Type 0 handles an RTSP message split into lines: a first line matching the response
 * pattern is paired by CSeq with a pending request and dispatched by status code and request
 * method to the listener or to the client's failure path, while any other first line is treated as
 * a server request and answered with a 405 reply. Types 1 to 5 forward to video, ad, performance
 * and consent callbacks, and every other type hands argument to ca_2.b with target as the
 * function.
 */
package app.task.dispatch

import android.net.Uri

import androidx.media3.common.ParserException
import androidx.media3.exoplayer.rtsp.RtspMediaSource
import androidx.media3.exoplayer.rtsp.d_2
import androidx.media3.exoplayer.rtsp.e_2
import androidx.media3.exoplayer.rtsp.h_2

import com.applovin.impl.l2_2
import com.applovin.impl.sdk.j_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.g_2
import com.inmobi.media.ca_2

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin

import kotlin.jvm.functions.Function1

import consent.ConsentPlugin
import mediautil.Checks
import mediautil.Util
import preference.Preferences
import strings.SeparatorJoiner
import video.VideoEventDispatcher

/**
 * Fields are only read in run; a mismatched target or argument surfaces as ClassCastException when
 * run executes, not at construction.
 */
class DispatchTask(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (type) {
            0 -> {
                // An RTSP message: a status line answers a pending request,
                // anything else is a server request that is answered with 405.
                val listener = target as d_2.b
                val lines = argument as g_2<String>
                val client = listener.`this$0`
                if (h_2.b.matcher(lines[0]).matches()) {
                    val statusMatcher = h_2.b.matcher(lines[0])
                    Checks.checkArgument(statusMatcher.matches())
                    // A non-numeric code throws NumberFormatException here, outside the try below,
                    // so it leaves run instead of reaching the client's failure path.
                    val statusCode = statusMatcher.group(1).toInt()
                    // Everything between the first line and the first empty line is headers, and
                    // what follows is body; indexOf gives -1 when no empty line exists, which the
                    // check rejects. For ["RTSP/1.0 200 OK", "CSeq: 3", "", "v=0"] the index is 2,
                    // headers are ["CSeq: 3"] and the body is "v=0".
                    val emptyLineIndex = lines.indexOf("")
                    Checks.checkArgument(emptyLineIndex > 0)
                    val headersBuilder = e_2.a_2()
                    headersBuilder.b(lines.subList(1, emptyLineIndex))
                    val parsedHeaders = e_2(headersBuilder)
                    val body = SeparatorJoiner(h_2.h).join(lines.subList(emptyLineIndex + 1, lines.size))
                    val response = RtspResponse(statusCode, parsedHeaders, body)
                    val responseHeaders = response.headers
                    // CSeq is mandatory and must be an integer; it is the key into the client's
                    // pending requests.
                    val cSeq = responseHeaders.c("CSeq")
                    Checks.checkNotNull(cSeq)
                    val sequenceNumber = cSeq.toInt()
                    // A response whose CSeq has no pending entry is dropped without any callback.
                    val pending = d_2.d(client).get(sequenceNumber) as RtspRequest?
                    if (pending != null) {
                        // Removed before dispatch, so a second response with the same CSeq is
                        // ignored.
                        d_2.d(client).remove(sequenceNumber)
                        val status = response.status
                        val method = pending.method
                        // Set only by the catches below; every branch that succeeds or reports its
                        // own failure returns first.
                        var error: Exception? = null
                        try {
                            when (status) {
                                200 -> {
                                    when (method) {
                                        // For these methods a 200 needs no follow-up.
                                        1, 3, 7, 8, 9, 11, 12 -> return
                                        2 -> {
                                            // A body the parser rejects throws ParserException,
                                            // which the catch turns into a playback failure.
                                            listener.a(DescribeResponse(responseHeaders, SessionDescriptionParser.parse(response.body)))
                                            return
                                        }
                                        4 -> {
                                            listener.b(OptionsResponse(h_2.b(responseHeaders.c("Public"))))
                                            return
                                        }
                                        5 -> {
                                            listener.c()
                                            return
                                        }
                                        6 -> {
                                            val range = responseHeaders.c("Range")
                                            // No Range header means default timing rather than an
                                            // error.
                                            val sessionTiming = if (range == null) SessionTiming.DEFAULT else SessionTiming.parse(range)
                                            // A malformed RTP-Info header falls back to the same
                                            // value as a missing one, so it cannot fail the play
                                            // response.
                                            val trackTimings = try {
                                                val rtpInfo = responseHeaders.c("RTP-Info")
                                                if (rtpInfo == null) g_2.s() else TrackTiming.parseList(d_2.b(client), rtpInfo)
                                            } catch (exception: ParserException) {
                                                g_2.s()
                                            }
                                            listener.d(PlayResponse(sessionTiming, trackTimings))
                                            return
                                        }
                                        10 -> {
                                            val session = responseHeaders.c("Session")
                                            val transport = responseHeaders.c("Transport")
                                            // Both headers must be present although only Session
                                            // is passed on; lacking either throws a
                                            // ParserException that is reported below.
                                            if (session != null && transport != null) {
                                                val sessionHeader = h_2.c(session)
                                                listener.e(androidx.media3.exoplayer.rtsp.i_2(sessionHeader))
                                                return
                                            }
                                            throw ParserException.b(
                                                "Missing mandatory session or transport header",
                                                null
                                            )
                                        }
                                        else -> {
                                            // IllegalStateException is not one of the caught
                                            // types, so a 200 for an unlisted method leaves run.
                                            throw IllegalStateException()
                                        }
                                    }
                                }
                                401 -> {
                                    // The else branch sets r, so a 401 that follows it takes this
                                    // failure path; a null k fails here at once, with the message
                                    // built from h_2.h(method), a space and the status.
                                    if (client.k == null || client.r) {
                                        val message = h_2.h(method) + " " + status
                                        d_2.c(client, RtspMediaSource.RtspPlaybackException(message))
                                        return
                                    } else {
                                        val headerName = e_2.b("WWW-Authenticate")
                                        // Every WWW-Authenticate value is read; none at all is a
                                        // parse error.
                                        val authHeaders: g_2<String> = responseHeaders.a.h_5(headerName)
                                        if (authHeaders.isEmpty()) {
                                            throw ParserException.b("Missing WWW-Authenticate header in a 401 response.", null)
                                        }
                                        var i = 0
                                        // Each parsed header overwrites client.o, and the loop
                                        // stops at the first whose a is 2; when none matches, o
                                        // keeps the last header in the list.
                                        while (i < authHeaders.size) {
                                            val authInfo = h_2.e(authHeaders[i])
                                            client.o = authInfo
                                            if (client.o.a == 2) {
                                                break
                                            }
                                            i++
                                        }
                                        d_2.a(client).b()
                                        client.r = true
                                        return
                                    }
                                }
                                461 -> {
                                    val message = h_2.h(method) + " " + status
                                    val transport = pending.headers.c("Transport")
                                    Checks.checkNotNull(transport)
                                    // Only method 10 whose request Transport lacks "TCP" gets the
                                    // UDP-specific exception; any other method, or a TCP
                                    // transport, gets the general one.
                                    val failure = if (method != 10 || transport.contains("TCP")) {
                                        RtspMediaSource.RtspPlaybackException(message)
                                    } else {
                                        RtspMediaSource.RtspUdpUnsupportedTransportException(message)
                                    }
                                    d_2.c(client, failure)
                                    return
                                }
                                301, 302 -> {
                                    if (client.p != -1) {
                                        client.p = 0
                                    }
                                    val location = responseHeaders.c("Location")
                                    // A redirect without Location is reported through client.b and
                                    // returns without throwing.
                                    if (location == null) {
                                        client.b.c("Redirection without new location.", null)
                                        return
                                    }
                                    // Both fields are updated from the new Location before the
                                    // sender call, so that call already sees them.
                                    client.i = h_2.f(Uri.parse(location))
                                    client.k = h_2.d(Uri.parse(location))
                                    val sender = d_2.a(client)
                                    sender.c(d_2.b(client), client.l)
                                    return
                                }
                                else -> {
                                    // Any other status, e.g. 404, fails with the text from
                                    // h_2.h(method), a space and "404".
                                    val message = h_2.h(method) + " " + status
                                    d_2.c(client, RtspMediaSource.RtspPlaybackException(message))
                                    return
                                }
                            }
                        } catch (exception: ParserException) {
                            error = exception
                        } catch (exception: IllegalArgumentException) {
                            error = exception
                        }
                        // Reached only after a caught exception, so error is non-null and the
                        // cause is kept inside the playback exception.
                        d_2.c(client, RtspMediaSource.RtspPlaybackException(error!!))
                    }
                } else {
                    val requestMatcher = h_2.a.matcher(lines[0])
                    Checks.checkArgument(requestMatcher.matches())
                    h_2.a(requestMatcher.group(1))
                    Uri.parse(requestMatcher.group(2))
                    val emptyLineIndex = lines.indexOf("")
                    Checks.checkArgument(emptyLineIndex > 0)
                    val headerLines = lines.subList(1, emptyLineIndex)
                    val headersBuilder = e_2.a_2()
                    headersBuilder.b(headerLines)
                    val requestHeaders = headersBuilder.c()
                    val joiner = SeparatorJoiner(h_2.h)
                    joiner.join(lines.subList(emptyLineIndex + 1, lines.size))
                    val cSeq = requestHeaders.c("CSeq")
                    val number = cSeq.toInt()
                    val sender = client.h
                    val senderClient = sender.`this$0`
                    // The reply's headers are built with the request's CSeq number; the check
                    // below requires the resulting headers to carry CSeq.
                    val responseHeadersBuilder = e_2.a_2(senderClient.d, senderClient.l, number)

                    // Server requests of every kind get the same 405 reply with an empty body.
                    val response = RtspResponse(405, responseHeadersBuilder.c(), "")
                    val responseHeaders = response.headers
                    Checks.checkArgument(responseHeaders.c("CSeq") != null)
                    val messageBuilder = g_2.a_2<String?>()
                    val status = response.status
                    // Reason phrases for the status line; a status missing from this table throws
                    // IllegalArgumentException.
                    val reason = when (status) {
                        200 -> "OK"
                        301 -> "Move Permanently"
                        302 -> "Move Temporarily"
                        400 -> "Bad Request"
                        401 -> "Unauthorized"
                        404 -> "Not Found"
                        405 -> "Method Not Allowed"
                        454 -> "Session Not Found"
                        455 -> "Method Not Valid In This State"
                        456 -> "Header Field Not Valid"
                        457 -> "Invalid Range"
                        461 -> "Unsupported Transport"
                        500 -> "Internal Server Error"
                        505 -> "RTSP Version Not Supported"
                        else -> {
                            throw IllegalArgumentException()
                        }
                    }
                    // For status 405 this line reads "RTSP/1.0 405 Method Not Allowed".
                    messageBuilder.e(Util.format("%s %s %s", "RTSP/1.0", status, reason))
                    val headerMap = responseHeaders.a()
                    val names = headerMap.g().l_4()
                    // One line per value, so a header with two values appears as two "name: value"
                    // lines in order.
                    while (names.hasNext()) {
                        val key = names.next() as String
                        val values = headerMap.h_5(key)
                        var i = 0
                        while (i < values.size) {
                            val value = values[i]
                            messageBuilder.e(Util.format("%s: %s", key, value))
                            i++
                        }
                    }
                    // The empty line ends the headers, the same marker incoming messages are split
                    // on above.
                    messageBuilder.e("")
                    messageBuilder.e(response.body)
                    val messageLines = messageBuilder.i()
                    senderClient.j.b(messageLines)
                    // Raised to at least number + 1 and never lowered: with a at 3 and CSeq 7 it
                    // becomes 8, with a at 9 it stays 9.
                    sender.a = Math.max(sender.a, number + 1)
                }
                return
            }
            1 -> {
                val dispatcher = target as VideoEventDispatcher
                dispatcher.listener.`this$0`.r.onVideoCodecError(argument as Exception)
                return
            }
            2 -> {
                l2_2.e(target as AppLovinAdDisplayListener, argument as AppLovinAd)
                return
            }
            3 -> {
                j_2.k(target as j_2, argument as AppLovinSdkInitializationConfiguration)
                return
            }
            4 -> {
                FlutterFirebasePerformancePlugin.g(target as MethodCall, argument as TaskCompletionSource<Any>)
                return
            }
            5 -> {
                val plugin = target as ConsentPlugin
                // The empty default is sent when there is no activity, the key is absent or its
                // stored value is null, so the caller always gets a string.
                var consents = ""
                val activity = plugin.activity
                if (activity != null) {
                    val preferences = Preferences.getDefaultSharedPreferences(activity)
                    // IABTCF_PurposeConsents is the purpose-consents key from the IAB TCF
                    // standard.
                    val string = preferences.getString("IABTCF_PurposeConsents", "")
                    if (string != null) consents = string
                }
                val result = argument as MethodChannel.Result
                result.success(consents)
                return
            }
            else -> {
                // Any type above 5, or a negative one, ends here.
                ca_2.b(target as Function1<Any, *>, argument as ca_2)
                return
            }
        }
    }
}
