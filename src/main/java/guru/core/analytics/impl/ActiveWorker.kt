/*
 * Runs as a WorkManager job that uploads one "session_active" event straight to an EventService,
 * without going through an EventEngine queue. It builds the event from the counters and server in
 * MetricsState and from stored ids, then encodes it. It picks the service from the stored base URL
 * or the IP pool. When the upload succeeds, the result maps to success and
 * ActiveWorkerSuccessHandler runs with the same event record. An upload error becomes whatever
 * ActiveErrorMapper returns.
 */
package guru.core.analytics.impl

import analytics.session.AnalyticsSession
import android.content.Context
import android.net.Uri
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.analytics.AnalyticsFacade
import app.prefs.AppPrefs
import app.net.PayloadBuilder as EventEncoder
import fallback.ActiveErrorMapper
import guru.core.analytics.data.model.EventItem
import io.reactivex.Single
import app.logging.FileLogTree as AppLogTree
import logging.DebugLog
import sdk.MetricsState
import app.analytics.AnalyticsSender as EventService
import app.analytics.ServiceLocator as ServiceFactory

class ActiveWorker(
    val context: Context, workerParams: WorkerParameters
) : RxWorker(context.applicationContext, workerParams) {
    override fun createWork(): Single<ListenableWorker.Result> {
        val ctx = context
        // compareAndSet flips the shared flag from false to true at most once per process, so this
        // block runs once even when several workers start.
        if (AnalyticsFacade.BACKGROUND_LOG_INITIALIZED.compareAndSet(false, true)) {
            DebugLog.plant(AppLogTree(ctx, true))
        }
        DebugLog.info("Active OnWork...")
        // The session restores the stored ids first, so a fresh process reads them too.
        AnalyticsSession.init(ctx)
        // A missing stored id becomes an empty string, so the payload never holds a null value.
        val event = EventItem(
            "session_active",
            "success",
            params = mapOf(
                "uploaded" to MetricsState.uploadedCount,
                "total" to MetricsState.totalCount,
                "uid" to (AnalyticsSession.getStoredId("uid") ?: ""),
                "fid" to (AnalyticsSession.getStoredId("firebaseId") ?: ""),
                "method" to "worker",
                "server" to MetricsState.server
            )
        )
        // The same record is handed to the success handler, so it is logged only after the direct
        // upload succeeds.
        val ev = AnalyticsSession.buildEvent(event, 5)
        // A one-element list is encoded, so the request carries only this event.
        val payload = EventEncoder.buildPayload(listOf(ev))

        val appPrefs = AppPrefs.getInstance(ctx)
        // A missing mode becomes 0. It is written to ServiceFactory before getSender runs, so the
        // service built below uses it, and MetricsState gets the same value.
        val dnsMode = appPrefs.dnsMode ?: 0
        ServiceFactory.dnsMode = dnsMode
        MetricsState.dnsMode = dnsMode
        val uploadEventBaseUrl = appPrefs.uploadEventBaseUrl
        // Use the stored base URL only when it is an http(s) URL; otherwise fall back to the IP pool.
        val service: EventService =
            (if (uploadEventBaseUrl != null) try {
                val base = Uri.parse(uploadEventBaseUrl)
                if (base.scheme != null && base.scheme!!.startsWith("http")) {
                    ServiceFactory.getSender(ctx, base)
                } else {
                    null
                }
            } catch (e: Throwable) {
                DebugLog.debug("[Worker] Invalid base url: $uploadEventBaseUrl")
                null
            }
            else null)
                ?: run {
                    // For example, "a|b" splits into two entries. A null list leaves the pool
                    // unchanged.
                    val ips = appPrefs.uploadIpAddressList
                        ?.split("|")
                    if (!ips.isNullOrEmpty()) {
                        ServiceFactory.setDnsHosts(ips)
                    }
                    DebugLog.tag("ActiveWorker").warn("baseUrl: $uploadEventBaseUrl useCompositeDns: $dnsMode uploadIpAddress:$ips")
                    // A null base leaves the choice of endpoint to ServiceFactory.
                    ServiceFactory.getSender(ctx, null)
                }
        // The success handler runs only after the mapping has produced a result, so a failed
        // upload never triggers its side effects.
        return service.sendJson(payload)
            .map<ListenableWorker.Result>(ActiveWorkerResultMapper::invoke)
            .doOnSuccess(ActiveWorkerSuccessHandler(
                ev
            )::invoke)
            .onErrorReturn(ActiveErrorMapper())
    }
}
