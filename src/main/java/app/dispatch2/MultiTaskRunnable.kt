/*
 * Runs one of several deferred tasks selected by kind, each taking its inputs from the first and
 * second fields. Kind 0 handles one received RTSP message given as a list of lines: a response is
 * matched to its pending request by CSeq and then, by status code and request method, passed to a
 * listener callback, used to update the client's fields for a redirect or a 401, or reported as a
 * playback error, while a request from the server gets a 405 reply. Kind 7 reports display cutout
 * rectangles through a method channel result, and the remaining kinds hand both fields to one call
 * each.
 */
package app.dispatch2

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.WindowInsets
import androidx.media3.common.ParserException
import androidx.media3.exoplayer.rtsp.RtspClient
import androidx.media3.exoplayer.rtsp.RtspHeaders
import androidx.media3.exoplayer.rtsp.RtspMediaSource
import androidx.media3.exoplayer.rtsp.RtspMessageUtil
import app.client.IndexingClient
import app.dispatch7.HeaderJoiner
import app.dispatch9.DispatchRunnable
import app.downloads.DownloadNotifier
import app.mediautil.Assertions
import app.mediautil.StringUtil
import app.platformdata.PlatformDataPlugin
import com.applovin.impl.l2_2
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdk
import com.google.common.collect.ImmutableList
import com.inmobi.media.t3_2
import io.bidmachine.media3.common.util.NetworkTypeObserver
import io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper
import io.bidmachine.media3.exoplayer.source.MediaSource
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource
import io.flutter.plugin.common.MethodChannel

/**
 * first and second are untyped and each branch of run casts them to its own types, so the instance
 * must be built with the pair its kind expects or run fails with ClassCastException.
 */
class MultiTaskRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
      0 -> {
        // first is the message listener and second the message split into lines, the first being
        // the status or request line; self is the RtspClient instance reached through listener,
        // whose fields and static helpers are used below.
        val listener = first as RtspClient.b
        val message = second as ImmutableList<String>
        val self = listener.`this$0`
        if (RtspMessageUtil.b.matcher(message[0]).matches()) {
            // Status line: this is a response to one of our requests.
            val matcher = RtspMessageUtil.b.matcher(message[0])
            // These parses and checks run before the try block, so their failures leave run
            // instead of being reported through RtspClient.c.
            Assertions.checkArgument(matcher.matches())
            val parsedStatus = Integer.parseInt(matcher.group(1))
            val i = message.indexOf("")
            Assertions.checkArgument(i > 0)
            val headersBuilder = RtspHeaders.Builder()
            headersBuilder.b(message.subList(1, i))
            val headers = RtspHeaders(headersBuilder)
            val messageBody = HeaderJoiner(RtspMessageUtil.h)
                .join(message.subList(i + 1, message.size))
            val response =
                RtspSessionMessage(parsedStatus, headers, messageBody)
            // CSeq is also parsed outside the try block, so a non-numeric value throws
            // NumberFormatException out of run.
            val cSeq: Int =
                response.headers.c("CSeq").let {
                    Assertions.checkNotNull(it)
                    java.lang.Integer.parseInt(it)
                }
            // A response whose CSeq has no pending entry is dropped; because the entry is removed
            // before handling, a repeated response with the same CSeq is dropped too.
            val request = RtspClient.d(self).get(cSeq) as PendingRequest?
            if (request == null) {
                return
            }
            RtspClient.d(self).remove(cSeq)
            val statusCode = response.status
            val method = request.method
            try {
                if (statusCode != 200) {
                    if (statusCode != 401) {
                        // 461 ends in an error: when the request used method 10 and its Transport
                        // header does not contain TCP it is the UDP-unsupported subtype, otherwise
                        // a general playback error, both carrying the RtspMessageUtil.h result for
                        // the method, a space and 461.
                        if (statusCode == 461) {
                            val errorMessage = RtspMessageUtil.h(method) + " " + statusCode
                            val transport = request.headers.c("Transport")
                            Assertions.checkNotNull(transport)
                            RtspClient.c(
                                self,
                                if (
                                    method == 10 &&
                                        !transport.contains(
                                            "TCP"
                                        )
                                )
                                    RtspMediaSource.RtspUdpUnsupportedTransportException(
                                        errorMessage
                                    )
                                else
                                    RtspMediaSource.RtspPlaybackException(
                                        errorMessage
                                    ),
                            )
                            return
                        } else if (statusCode == 301 || statusCode == 302) {
                            if (self.p != -1) {
                                self.p = 0
                            }
                            val location = response.headers.c("Location")
                            if (location == null) {
                                self.b.c(
                                    "Redirection without new location.",
                                    null,
                                )
                                return
                            } else {
                                val uri = Uri.parse(location)
                                self.i = RtspMessageUtil.f(uri)
                                self.k = RtspMessageUtil.d(uri)
                                RtspClient.a(self)
                                    .c(RtspClient.b(self), self.l)
                                return
                            }
                        } else {
                            // Any other status that is neither 200 nor 401 is reported as a
                            // playback error.
                            RtspClient.c(
                                self,
                                RtspMediaSource.RtspPlaybackException(
                                    RtspMessageUtil.h(method) + " " + statusCode
                                ),
                            )
                            return
                        }
                    } else if (self.k != null && !self.r) {
                        val authHeaders =
                            response
                                .headers.a
                                .h_5(RtspHeaders.b("WWW-Authenticate"))
                        // An empty header list throws ParserException, which the catch below turns
                        // into a playback error.
                        if (authHeaders.isEmpty()) {
                            throw ParserException.b(
                                "Missing WWW-Authenticate header in a 401 response.",
                                null,
                            )
                        } else {
                            // Each WWW-Authenticate value is parsed into self.o, stopping at the
                            // first whose a equals 2; if none does, self.o keeps the last value
                            // parsed.
                            for (index in 0 until authHeaders.size) {
                                self.o = RtspMessageUtil.e(authHeaders[index])
                                if (self.o.a == 2) {
                                    break
                                }
                            }
                            RtspClient.a(self).b()
                            self.r = true
                            return
                        }
                    } else {
                        RtspClient.c(
                            self,
                            RtspMediaSource.RtspPlaybackException(
                                RtspMessageUtil.h(method) + " " + statusCode
                            ),
                        )
                        return
                    }
                } else {
                    // A 200 is routed by the method number of the matched request; methods 1, 3,
                    // 7, 8, 9, 11 and 12 need no further action, and an unlisted method throws
                    // IllegalStateException, which neither catch clause handles.
                    when (method) {
                        3 -> return
                        4 -> {
                            listener.b(
                                OptionsResult(
                                    RtspMessageUtil.b(response.headers.c("Public"))
                                )
                            )
                            return
                        }
                        5 -> {
                            listener.c()
                            return
                        }
                        6 -> {
                            // Without a Range header the play result uses
                            // SessionTimingInfo.DEFAULT.
                            val range = response.headers.c("Range")
                            val timing =
                                if (range == null) SessionTimingInfo.DEFAULT else SessionTimingInfo.parse(range)
                            // An absent or malformed RTP-Info header yields an empty track list,
                            // so the play result is still delivered instead of the whole response
                            // failing.
                            val trackTimings =
                                try {
                                    val rtpInfo = response.headers.c("RTP-Info")
                                    if (rtpInfo != null)
                                        TrackTimingParser.parse(
                                            RtspClient.b(self),
                                            rtpInfo,
                                        )
                                    else ImmutableList.t()
                                } catch (e: ParserException) {
                                    ImmutableList.t()
                                }
                            listener.d(PlayResult(timing, trackTimings))
                            return
                        }
                        10 -> {
                            val session = response.headers.c("Session")
                            val transport = response.headers.c("Transport")
                            // Method 10 requires both Session and Transport; the ParserException
                            // thrown when either is missing is caught below.
                            if (session == null || transport == null) {
                                throw ParserException.b(
                                    "Missing mandatory session or transport header",
                                    null,
                                )
                            }
                            listener.e(
                                androidx.media3.exoplayer.rtsp.i_2(RtspMessageUtil.c(session))
                            )
                            return
                        }
                        8 -> return
                        12 -> {
                            return
                        }
                        1 -> {
                            return
                        }
                        9 -> {
                            return
                        }
                        11 -> {
                            return
                        }
                        2 -> {
                            listener.a(
                                DescribeResult(
                                    response.headers,
                                    SdpParser.parse(response.body),
                                )
                            )
                            return
                        }
                        7 -> return
                        else -> throw IllegalStateException()
                    }
                }
            } catch (e: ParserException) {
                // Parser and argument failures inside the try, including those thrown above, are
                // wrapped in a playback error and passed to RtspClient.c instead of leaving run.
                RtspClient.c(
                    self,
                    RtspMediaSource.RtspPlaybackException(e),
                )
                return
            } catch (e: IllegalArgumentException) {
                RtspClient.c(
                    self,
                    RtspMediaSource.RtspPlaybackException(e),
                )
                return
            }
        } else {
            // Request line: requests from the server are answered with 405.
            val matcher2 = RtspMessageUtil.a.matcher(message[0])
            Assertions.checkArgument(matcher2.matches())
            val method2 = matcher2.group(1)
            RtspMessageUtil.a(method2)
            Uri.parse(matcher2.group(2))
            // The same blank-line split as for responses applies; a missing blank line fails the
            // check.
            val indexOf2 = message.indexOf("")
            Assertions.checkArgument(indexOf2 > 0)
            val headersBuilder2 = RtspHeaders.Builder()
            headersBuilder2.b(message.subList(1, indexOf2))
            val headers2 = headersBuilder2.c()
            HeaderJoiner(RtspMessageUtil.h)
                .join(message.subList(indexOf2 + 1, message.size))
            val cSeqHeader = headers2.c("CSeq")
            // The request's CSeq must be present and numeric; it is echoed in the reply and drives
            // the update of messageSender.a at the end.
            val requestCSeq = Integer.parseInt(cSeqHeader)
            val messageSender = self.h
            val self2 = messageSender.`this$0`
            // The reply headers come from self2.d and self2.l together with the request's CSeq,
            // and the body is empty.
            val rtspSessionMessage =
                RtspSessionMessage(
                    405,
                    RtspHeaders.Builder(
                            self2.d,
                            self2.l,
                            requestCSeq,
                        )
                        .c(),
                    "",
                )
            val rtspHeaders = rtspSessionMessage.headers
            Assertions.checkArgument(rtspHeaders.c("CSeq") != null)
            val builder = ImmutableList.Builder<String>()
            val status = rtspSessionMessage.status
            val reasonPhrase: String
            // status is the 405 set above, so this resolves to Method Not Allowed; a code missing
            // from the table would throw IllegalArgumentException.
            if (status == 200) {
                reasonPhrase = "OK"
            } else if (status == 461) {
                reasonPhrase = "Unsupported Transport"
            } else if (status == 500) {
                reasonPhrase = "Internal Server Error"
            } else if (status == 505) {
                reasonPhrase = "RTSP Version Not Supported"
            } else {
                when (status) {
                    301 -> reasonPhrase = "Move Permanently"
                    302 -> reasonPhrase = "Move Temporarily"
                    400 -> reasonPhrase = "Bad Request"
                    401 -> reasonPhrase = "Unauthorized"
                    404 -> reasonPhrase = "Not Found"
                    405 -> reasonPhrase = "Method Not Allowed"
                    454 -> reasonPhrase = "Session Not Found"
                    455 -> reasonPhrase = "Method Not Valid In This State"
                    456 -> reasonPhrase = "Header Field Not Valid"
                    457 -> reasonPhrase = "Invalid Range"
                    else -> throw IllegalArgumentException()
                }
            }
            // The reply is written line by line: for a request with CSeq 7 the list starts
            // "RTSP/1.0 405 Method Not Allowed", includes "CSeq: 7" among the header lines, and
            // ends with a blank line and the empty body.
            builder.e(
                StringUtil.formatInvariant(
                    "%s %s %s",
                    "RTSP/1.0",
                    status,
                    reasonPhrase,
                )
            )
            val headerMap = rtspHeaders.a()
            // Every value of a header gets its own line, so a header holding two values writes two
            // "name: value" lines.
            val iterator = headerMap.g().m_4()
            while (iterator.hasNext()) {
                val headerName = iterator.next() as String
                val values = headerMap.h_5(headerName)
                for (index2 in 0 until values.size) {
                    builder.e(
                        StringUtil.formatInvariant("%s: %s", headerName, values[index2])
                    )
                }
            }
            builder.e("")
            builder.e(rtspSessionMessage.body)
            self2.j.b(builder.i())
            // messageSender.a only grows: with a at 5, a request with CSeq 7 raises it to 8, while
            // CSeq 3 leaves it at 5.
            messageSender.a = Math.max(messageSender.a, requestCSeq + 1)
        }
        return
      }

      // Kinds 1 to 5 and 8 pass first and second unchanged to one static helper each; any kind not
      // listed notifies the DownloadNotifier in second with the downloads of the owner held by
      // first.
      1 -> {
        l2_2.o(
            first as AppLovinBidTokenCollectionListener?,
            second as String?,
        )
        return
      }

      2 -> {
        com.applovin.impl.sdk.j_2.t(
            first as com.applovin.impl.sdk.j_2?,
            second as AppLovinSdk.SdkInitializationListener?,
        )
        return
      }

      3 -> {
        NetworkTypeObserver.a(
            first as NetworkTypeObserver?,
            second as NetworkTypeObserver.Listener?,
        )
        return
      }

      4 -> {
        HlsSampleStreamWrapper.c(
            first as HlsSampleStreamWrapper?,
            second as io.bidmachine.media3.exoplayer.hls.c_2?,
        )
        return
      }

      5 -> {
        AdsMediaSource.b.a(
            first as AdsMediaSource.b?,
            second as MediaSource.MediaPeriodId?,
        )
        return
      }

      6 -> {
        // The index list in second goes to a DispatchRunnable of kind 8 together with the client's
        // store, and runs inside a persistence transaction labelled Configure indexes.
        val store = (first as IndexingClient).store
        val task = DispatchRunnable(8, store, second as ArrayList<*>?)
        store.persistence.runTransaction("Configure indexes", task)
        return
      }

      7 -> {
        val plugin = this.first as PlatformDataPlugin
        val result = this.second as MethodChannel.Result
        val list: List<Rect>
        val sdkInt = Build.VERSION.SDK_INT
        // Cutouts are read only on API 28 and above; an older device, or a null anywhere along
        // activity, window, decor view, root insets and cutout, yields an empty list.
        if (sdkInt >= 28) {
            val activity = plugin.activity
            if (activity != null) {
                val window = activity.window
                if (window != null) {
                    val decorView = window.decorView
                    if (decorView != null) {
                        val rootWindowInsets = decorView.rootWindowInsets
                        if (rootWindowInsets != null) {
                            val displayCutout = rootWindowInsets.displayCutout
                            if (displayCutout != null) {
                                list =
                                    displayCutout.boundingRects?.toList() ?: emptyList()
                            } else {
                                list = emptyList()
                            }
                        } else {
                            list = emptyList()
                        }
                    } else {
                        list = emptyList()
                    }
                } else {
                    list = emptyList()
                }
            } else {
                list = emptyList()
            }
        } else {
            list = emptyList()
        }
        Log.d("PDC", "cutoutInsets:" + list)
        // Each rectangle becomes a map of doubles keyed top, bottom, left and right: Rect(400, 0,
        // 680, 80) yields top 0.0, bottom 80.0, left 400.0 and right 680.0.
        val arrayList = ArrayList<Map<String, Double>>(list.size)
        for (rect in list) {
            arrayList.add(
                mapOf(
                    Pair(
                        "top",
                        rect.top.toDouble(),
                    ),
                    Pair(
                        "bottom",
                        rect.bottom.toDouble(),
                    ),
                    Pair(
                        "left",
                        rect.left.toDouble(),
                    ),
                    Pair(
                        "right",
                        rect.right.toDouble(),
                    ),
                )
            )
        }
        // The list of maps is the method call's reply; with no cutout it is an empty list, not an
        // error.
        result.success(arrayList.toList())
        return
      }

      8 -> {
        t3_2.b(first as WindowInsets?, second as Context?)
        return
      }

      else -> {
        (second as DownloadNotifier).notifyDownloads((first as DownloadNotifier.DownloadNotifierHolder).owner.downloads)
        return
      }
        }
    }
}
