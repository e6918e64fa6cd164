/*
 * Runs as a WorkManager job that validates stored events and then uploads them through an
 * EventEngine. It returns success at once when forceUpload has signalled the running engine of the
 * main process to upload. Otherwise it initialises the database and session and copies the DNS
 * mode into ServiceFactory and MetricsState. It then chooses the service the same way
 * ActiveWorker does and builds the engine. Validation counts feed
 * a serial or a batch upload, chosen by the stored serialUpload flag. All emitted lists are
 * collected and mapped to success, and any error goes to AnalyticsErrorMapper.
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
import app.sdk.AnalyticsSdk
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import io.reactivex.Single
import app.logging.FileLogTree as AppLogTree
import logging.DebugLog
import sdk.MetricsState
import app.analytics.AnalyticsSender as EventService
import app.analytics.ServiceLocator as ServiceFactory
import recovery.AnalyticsErrorMapper

class AnalyticsWorker(
    val context: Context, workerParams: WorkerParameters
) : RxWorker(context.applicationContext, workerParams) {
    override fun createWork(): Single<ListenableWorker.Result> {
        val ctx = context
        if (AnalyticsFacade.BACKGROUND_LOG_INITIALIZED.compareAndSet(false, true)) {
            DebugLog.plant(AppLogTree(ctx, true))
        }
        val forceUpload = AnalyticsSdk.init.forceUpload()
        DebugLog.info("OnWork..forceUpload:$forceUpload")
        // When forceUpload has signalled the running engine, no database, session or network work
        // happens here, and success is reported.
        if (forceUpload) {
            return Single.just(ListenableWorker.Result.success())
        }

        // The returned instance is discarded; only the call itself matters before the engine runs.
        GuruAnalyticsDatabase.getInstance(ctx)

        AnalyticsSession.init(ctx)
        DebugLog.info("OnWork..initialized")

        val appPrefs = AppPrefs.getInstance(ctx)
        // A null stored value counts as false, which selects batch upload.
        val serialUpload = appPrefs.serialUpload == true
        val activeReported = EventEngine.sessionActive
        // A missing mode becomes 0 and is in place before ServiceFactory.getSender runs below.
        val dnsMode = appPrefs.dnsMode ?: 0
        ServiceFactory.dnsMode = dnsMode
        MetricsState.dnsMode = dnsMode
        val uploadEventBaseUrl = appPrefs.uploadEventBaseUrl
        DebugLog.tag("AnalyticsWorker")
            .warn("baseUrl: $uploadEventBaseUrl useCompositeDns: $dnsMode")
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
                    val ips = appPrefs.uploadIpAddressList
                        ?.split("|")
                    if (!ips.isNullOrEmpty()) {
                        ServiceFactory.setDnsHosts(ips)
                    }
                    ServiceFactory.getSender(ctx, null)
                }

        val engine = EventEngine(ctx, 25, 45L, 7, service)
        // serialUpload is set after construction and before the chain below starts.
        engine.serialUpload = serialUpload
        // Each Pair from withFallback is logged, then replaced by the chosen upload stream. An
        // upload stream that emits nothing still yields an empty list from toList, so the result
        // is success.
        return engine.withFallback()
            .doOnSuccess(ValidateEventsLogger::invoke)
            .toFlowable()
            .flatMap(UploadResultHandler(serialUpload,
                engine
            )::invoke)
            .filter(AlwaysTrueListMapper::invoke)
            .toList()
            .map<ListenableWorker.Result>(
                ListToResultMapper::invoke
            ).onErrorReturn(AnalyticsErrorMapper())
    }
}
