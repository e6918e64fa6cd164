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
import config.AnalyticsConfig
import entity.EventRecord
import event.EventBuilder
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.model.EventItem
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import network.EventSerializer
import network.NetworkUtils
import app.prefs.AppPrefs
import repository.GuruRepository
import state.MetricsState
import upload.EventSender
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * batchSize is the row limit each upload path passes to dao.loadEvents. guruRepository performs
 * the network upload and returns a Single for each request.
 */
class EventEngine(
    private val context: Context,
    val batchSize: Int,
    private val intervalMillis: Long,
    private val retryLimit: Int,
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
    private val eventSender = EventSender(context)
    private val disposables = CompositeDisposable()
    private val running = AtomicBoolean(false)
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

        // Single-thread scheduler on which pending events are read.
        val workScheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

        /**
         * Does nothing unless debugEnabled is set in AnalyticsConfig.
         */
        fun logInfo(message: String, vararg args: Any?) {
            if (AnalyticsConfig.instance.debugEnabled) {
                ag.a_2.c("UploadEvents").a(message, args)
            }
        }

        /**
         * Unlike logInfo and logError, this writes whatever the debug setting is.
         * UploadedBatchLogger and SerialBatchHandler check debugEnabled themselves before calling
         * it.
         */
        fun logEntity(entity: EventRecord) {
            ag.a_2.c.h("[" + timestampFormat.format(entity.timestamp) + "] " + entity.eventName + " " + entity.eventId)
        }

        fun logError(message: String, vararg args: Any?) {
            if (AnalyticsConfig.instance.debugEnabled) {
                ag.a_2.c("UploadEvents").f(message, args)
            }
        }
    }

    /**
     * Enqueues ActiveWorker to run only once a network is connected and at least five seconds have
     * passed. If the worker asks to retry, linear backoff starts at one minute.
     */
    fun dispatchActiveWorker() {
        ag.a_2.c.d("dispatchActiveWorker...")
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
            ag.a_2.c("EventEngine").f("dispatchActiveWorker error: $e")
        }
    }

    // 上報 session_active 事件
    fun logSessionActive() {
        // uid and fid fall back to an empty string when the property is absent, so the map never
        // holds null for them.
        val params = mapOf(
            "uploaded" to MetricsState.uploadedCount,
            "total" to MetricsState.totalCount,
            "uid" to (EventBuilder.getProperty("uid") ?: ""),
            "fid" to (EventBuilder.getProperty("firebaseId") ?: ""),
            "method" to "start",
            "server" to MetricsState.server
        )
        val entity = EventBuilder.buildEntity(EventItem("session_active", "success", params = params), 5)
        // Wrapped in a one-element list because the serializer and the upload call take a batch.
        val request = EventSerializer.toJson(listOf(entity))
        // A successful upload becomes true and runs SessionActiveHandler. An upload error, or one
        // thrown by that handler, first schedules the ActiveWorker retry and then yields false.
        // The subscriber ignores either result.
        guruRepository.uploadEvents(request)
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
            .map { dao.loadEvents(it) }
            .onErrorReturn { emptyList() }
            .filter { it.isNotEmpty() }
            .subscribeOn(workScheduler)
            .observeOn(uploadScheduler)
            .takeWhile { uploadEnabled }
            .flatMapSingle { events ->
                guruRepository.uploadEvents(EventSerializer.toJson(events)).map { events }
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
            val events = dao.loadEvents(batchSize)
            if (events.isEmpty()) {
                Flowable.empty<List<EventRecord>>()
            } else {
                guruRepository.uploadEvents(EventSerializer.toJson(events))
                    .map { events }
                    .doOnSuccess(SerialBatchHandler(dao, this)::invoke)
                    .toFlowable()
            }
        }
            .subscribeOn(workScheduler)
            .observeOn(uploadScheduler)
    }

    /**
     * Counts stored events on workScheduler. Any error, including a database that has not been
     * created, becomes 0.
     */
    fun countPendingEvents(): Single<Int> {
        return Single.create<Int> { emitter ->
            emitter.onSuccess(GuruAnalyticsDatabase.instance!!.eventDao().countEvents())
        }
            .subscribeOn(workScheduler)
            .onErrorReturn { 0 }
    }
}
