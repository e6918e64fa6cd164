/*
 * Reads stored analytics events from the local database and sends them to the server through the
 * repository, either as one batch per stream or serially. It also reports a session_active event,
 * and schedules a WorkManager retry when that report fails. Database reads run on workScheduler,
 * and upload results are observed on uploadScheduler. Both are single threads, so reads and the
 * deletions that follow uploads happen one at a time. The Flowables from uploadEvents and
 * uploadEvents2 are cold: nothing is read or sent until a caller such as PollEventsMapper
 * subscribes. The companion holds the schedulers, the date format and logging shared by every
 * instance and handler.
 */
package guru.core.analytics.impl

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import analytics.session.AnalyticsSession as EventBuilder
import app.analytics.AnalyticsSender as GuruRepository
import app.dispatch.EventDispatchRunnable
import app.dispatch2.AppLifecycleMonitor
import app.net.NetworkMonitor
import app.net.PayloadBuilder as EventSerializer
import config.AnalyticsConfig
import guru.core.analytics.data.db.model.EventEntity as EventRecord
import logging.DebugLog
import tracking.Analytics
import tracking.AnalyticsEventType
import util.TimeProvider
import app.event.db.EventDao
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.model.EventItem
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.net.NetworkMonitor as NetworkUtils
import app.prefs.AppPrefs
import sdk.MetricsState
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * batchSize is the row limit each upload path reads: dao.takeEvents on the batch path,
 * dao.queryPending on the serial path (uploadEvents2). guruRepository performs
 * the network upload and returns a Single for each request.
 */
class EventEngine(
    private val context: Context,
    val batchSize: Int,
    private val intervalSeconds: Long,
    private val expiredDays: Int,
    private val guruRepository: GuruRepository,
) {
    /**
     * Created on first access; SerialBatchHandler writes the last uploaded timestamp through it.
     */
    val settings: AppPrefs by lazy { AppPrefs.getInstance(context) }
    /**
     * Read by NetworkAvailableCheck to reach the connectivity manager.
     */
    val network: NetworkUtils by lazy { NetworkUtils.getInstance(context) }
    val disposables = CompositeDisposable()
    val running = AtomicBoolean(false)

    /** The network monitor EventSink was given at initialize. */
    val connectivity: NetworkMonitor get() = EventSink.connectivity

    /** Watches the app going to the foreground and back, for the engagement time. */
    val lifecycleMonitor by lazy { AppLifecycleMonitor(context) }
    /**
     * The batch stream's takeWhile checks this for each emission, and NetworkAvailableCheck checks
     * it too. Setting it false ends a batch stream before its upload and makes the network check
     * return false.
     */
    var uploadEnabled = true
    var serialUpload = false  // true: uploadEvents2 (逐筆), false: uploadEvents (批次)

    /**
     * The handler classes reach this companion through the UploadLog import alias.
     */
    companion object UploadLog {
        /**
         * Set true by SessionActiveHandler after the session_active upload succeeds; volatile, so
         * other threads read the latest value.
         */
        @Volatile
        var sessionActive = false

        // Single-thread scheduler on which upload results are observed.
        val uploadScheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

        /**
         * Formats record timestamps in logEntity, using the device's default locale.
         */
        val timestampFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        val logger = DebugLog.tag("EventEngine")

        // Single-thread scheduler on which pending events are read.
        val workScheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

        /**
         * Does nothing unless debugEnabled is set in AnalyticsConfig.
         */
        fun logInfo(message: String, vararg args: Any?) {
            if (AnalyticsConfig.instance.debugEnabled) {
                DebugLog.tag("UploadEvents").debug(message)
            }
        }

        /**
         * Unlike logInfo and logError, this writes whatever the debug setting is.
         * UploadedBatchLogger and SerialBatchHandler check debugEnabled themselves before calling
         * it.
         */
        fun logEntity(entity: EventRecord) {
            DebugLog.info("[" + timestampFormat.format(entity.at) + "] " + entity.event + " " + entity.id)
        }

        fun logError(message: String, vararg args: Any?) {
            if (AnalyticsConfig.instance.debugEnabled) {
                DebugLog.tag("UploadEvents").warn(message)
            }
        }
    }

    /**
     * Enqueues ActiveWorker to run only once a network is connected and at least five seconds have
     * passed. If the worker asks to retry, linear backoff starts at one minute.
     */
    fun dispatchActiveWorker() {
        DebugLog.debug("dispatchActiveWorker...")
        // 1. 準備約束條件 (例如：必須要有網路)
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // 2. 建立工作請求
        val activeWork = OneTimeWorkRequest.Builder(ActiveWorker::class.java)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                1,
                TimeUnit.MINUTES
            )
            .addTag("SessionActive")
            .setConstraints(constraints)
            .setInitialDelay(5, TimeUnit.SECONDS)
            .build()

        // 3. 提交工作，並使用 UNIQUE 策略
        try {
            // Any throwable from getting WorkManager or from enqueuing is caught and only logged,
            // so the caller never sees a scheduling failure.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "SessionActive",
                    ExistingWorkPolicy.KEEP, // 如果已經有名為 SessionActive 的排隊中/執行中工作，則忽略新的
                    activeWork
                )
        } catch (e: Throwable) {
            DebugLog.tag("EventEngine").warn("dispatchActiveWorker error: $e")
        }
    }

    // 上報 session_active 事件
    fun logSessionActive() {
        // uid and fid fall back to an empty string when the property is absent, so the map never
        // holds null for them.
        val params = mapOf(
            "uploaded" to MetricsState.uploadedCount,
            "total" to MetricsState.totalCount,
            "uid" to (EventBuilder.getStoredId("uid") ?: ""),
            "fid" to (EventBuilder.getStoredId("firebaseId") ?: ""),
            "method" to "start",
            "server" to MetricsState.server
        )
        val entity = EventBuilder.buildEvent(EventItem("session_active", "success", params = params), 5)
        // Wrapped in a one-element list because the serializer and the upload call take a batch.
        val request = EventSerializer.buildPayload(listOf(entity))
        // A successful upload becomes true and runs SessionActiveHandler. An upload error, or one
        // thrown by that handler, first schedules the ActiveWorker retry and then yields false.
        // The subscriber ignores either result.
        guruRepository.sendJson(request)
            .map(UnitToTrue.instance2::invoke)
            .doOnSuccess(SessionActiveHandler(entity)::invoke)
            .onErrorReturn {
                dispatchActiveWorker()
                false
            }
            .subscribeOn(Schedulers.io())
            .subscribe(ResultDiscarder.instance2::invoke, SessionActiveErrorHandler.instance2::invoke)
    }

    // 批次上傳
    fun uploadEvents(batchSize: Int): Flowable<List<EventRecord>> {
        val dao = GuruAnalyticsDatabase.instance!!.eventDao()
        // Set when the stream is built, before subscription, so it is true even if the read later
        // finds no events.
        MetricsState.uploadStarted = true
        logInfo("uploadEvents: $batchSize")
        // Emits at most one batch: a single read of up to batchSize rows. An empty or failed read
        // ends the stream with no network call. Rows are deleted only after the repository Single
        // succeeds. An upload error reaches the subscriber and leaves the rows stored.
        return Flowable.just(batchSize)
            .map<List<EventRecord>> { dao.takeEvents(it) }
            .onErrorReturn { emptyList() }
            .filter { it.isNotEmpty() }
            .subscribeOn(workScheduler)
            .observeOn(uploadScheduler)
            .takeWhile { uploadEnabled }
            .flatMapSingle { events ->
                guruRepository.sendJson(EventSerializer.buildPayload(events))
                    .doOnSuccess(UploadRequestSuccessHandler(this, events)::invoke).map { events }
                    .doOnError { dao.markStatus(EventBuilder.getSessionId(), EventDao.toIdArray(events), 0) }
            }
            .filter { it.isNotEmpty() }
            .doOnNext(UploadedBatchLogger(dao)::invoke)
    }

    // 逐筆上傳
    fun uploadEvents2(): Flowable<List<EventRecord>> {
        val dao = GuruAnalyticsDatabase.instance!!.eventDao()
        MetricsState.uploadStarted = true
        logInfo("uploadEvents2: $batchSize")
        // defer makes the read happen again on each subscription, on workScheduler. An empty read
        // completes with no network call. On success SerialBatchHandler saves the last timestamp
        // and removes the uploaded rows. Each subscription sends one batch.
        return Flowable.defer<List<EventRecord>> {
            val events = dao.queryPending(batchSize)
            if (events.isEmpty()) {
                Flowable.empty<List<EventRecord>>()
            } else {
                guruRepository.sendJson(EventSerializer.buildPayload(events))
                    .doOnSuccess(UploadRequestSuccessHandler(this, events)::invoke)
                    .retryWhen { errors -> errors.flatMap { UploadRetryDecider(it) as Flowable<*> } }
                    .map { events }
                    .doOnSuccess(SerialBatchHandler(dao, this)::invoke)
                    .toFlowable()
            }
        }
            .subscribeOn(workScheduler)
            .observeOn(uploadScheduler)
    }

    /**
     * Deletes the events older than the expiry (expiredDays is the expiry in days) and puts rows
     * that an earlier process left at status 1 back to 0. Emits (deleted, reset).
     */
    fun prepare(): Single<Pair<Int, Int>> = Single.fromCallable {
        val threshold = TimeProvider.now() - expiredDays * 86400000L
        val pair = GuruAnalyticsDatabase.instance!!.eventDao().deleteExpiredEvents(threshold)
        if (pair.first > 0) {
            val total = pair.first + (settings.eventCountDeleted ?: 0)
            settings.eventCountDeleted = total
            MetricsState.setDeletedCount(total)
            Analytics.instance.track(
                AnalyticsEventType.DELETE_EXPIRED,
                mapOf("expiredCount" to pair.first, "allDeleteCount" to total)
            )
        }
        pair
    }.subscribeOn(workScheduler)

    /** prepare, with (-1, -1) when it fails. */
    fun withFallback(): Single<Pair<Int, Int>> = prepare().onErrorReturn { -1 to -1 }

    /**
     * Records the start-up events (session_start, first_open, guru_sdk_init_complete) and the
     * events logged before, then reports session_active.
     */
    fun startSession() {
        EventSink.executor.execute(EventDispatchRunnable(1))
        logSessionActive()
    }

    /**
     * Polls for stored events: first after 5 s, then every intervalSeconds seconds (the upload
     * period), and at once on each forced upload; uploads while upload is enabled and a network
     * is there (or no upload has started yet and under 60% of counted events are uploaded).
     */
    fun startUploader(startDelay: Long?) {
        logger.info("startUploader: delay $startDelay period $intervalSeconds")
        val force = EventSink.forceUploadSignal.doOnNext(ForceTriggerLogger.instance::invoke)
            .map { }.startWith(Unit).toFlowable(BackpressureStrategy.LATEST)
        disposables.add(
            Flowable.combineLatest(
                Flowable.interval(5, intervalSeconds, TimeUnit.SECONDS, workScheduler),
                force,
                BiFunction(NetworkAvailableCheck(this)::invoke)
            )
                .filter { it }
                .onBackpressureDrop()
                .concatMap(PollEventsMapper(this)::invoke)
                .subscribe({ }, PollErrorHandler.instance::invoke)
        )
        Analytics.instance.track(AnalyticsEventType.STATE_START_WORK, mapOf("period" to intervalSeconds))
    }

    /**
     * Counts the waiting (status 0) events on workScheduler. Any error, including a database that
     * has not been created, becomes 0.
     */
    fun countPendingEvents(): Single<Int> {
        return Single.create<Int> { emitter ->
            emitter.onSuccess(GuruAnalyticsDatabase.instance!!.eventDao().queryPending(-1).size)
        }
            .subscribeOn(workScheduler)
            .onErrorReturn { 0 }
    }
}
