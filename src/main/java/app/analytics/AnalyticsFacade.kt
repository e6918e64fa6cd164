/*
 * Receives the app's analytics calls. The first initialize call, if it runs in the main process,
 * builds the event pipeline in order: debug logging, the process check, session and preferences,
 * request headers, DNS and optional Cronet transport, the connectivity stream, an EventEngine with
 * its session and delayed uploader, and a periodic WorkManager upload job. Later, event, property
 * and id calls are validated on the caller's thread and their storage work is handed to
 * EventSink's executor. The mainProcess flag gates most calls, and analyticsCore stays null until
 * the engine is built, so control calls made before then do nothing.
 */
package app.analytics

import analytics.session.AnalyticsSession
import analytics.session.DeviceInfoStore
import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.os.Process
import android.text.TextUtils
import androidx.annotation.RequiresPermission
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import api.AnalyticsApi
import app.events.LogPriority as EventOptions
import app.logging.FileLogTree
import app.prefs.AppPrefs
import com.google.android.gms.net.CronetProviderInstaller
import cronet.CronetEngineInitializer
import cronet.CronetHolder
import app.dispatch2.AppLifecycleMonitor
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.model.EventItem
import guru.core.analytics.data.model.GuruAnalyticsAuditSnapshot
import guru.core.analytics.impl.AnalyticsWorker
import guru.core.analytics.impl.EventEngine
import guru.core.analytics.impl.AnchorAt
import guru.core.analytics.impl.EventSink
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.DebugLog
import model.NetworkCounts
import sdk.MetricsState
import tracking.Analytics
import tracking.AnalyticsEventType
import app.net.ConnectivityCallback
import app.net.NetworkMonitor as ConnectivityMonitor
import util.ConnectivityStatusMapper
import util.JsonProvider
import util.NameValidator
import util.SystemProps
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Analytics entry point: initializes the event engine in the main process and
 * forwards events, user properties and ids to it.
 */
class AnalyticsFacade : AnalyticsApi() {
    val executor = Executors.newSingleThreadExecutor()

    val pendingCallbacks = CopyOnWriteArrayList<Any>()

    /**
     * Assigned near the end of initialize, once the engine is built; it stays null in a
     * sub-process and before initialize, so setEnableUpload2, forceUpload2 and setUseSerialUpload2
     * do nothing and getEventCounts returns zeros.
     */
    var analyticsCore: EventEngine? = null

    /**
     * Set before the process check and before URL validation, so a call that returns early in a
     * sub-process or throws on a bad URL still blocks every later initialize on this instance.
     */
    val initStarted = AtomicBoolean(false)
    /**
     * True for the debug app or when debugFlag is passed; forceDebug only plants the log tree and
     * never sets this.
     */
    var debugEnabled = false

    /**
     * Starts true, so calls made before initialize are routed to EventSink rather than rejected.
     */
    val mainProcess = AtomicBoolean(true) // cleared when initialized outside the main process

    override fun isDebug(): Boolean = debugEnabled

    companion object {
        /**
         * trackEvent rejects only exact matches, so "Test" is still accepted.
         */
        @JvmField
        val RESERVED_EVENT_NAMES: Set<String> = setOf("test")

        const val GURU_ANALYTICS_SDK_VERSION_CODE = "0.2.1.0"

        /**
         * Lives on the companion, so it is shared by every facade instance and the debug log tree
         * is planted at most once per process.
         */
        @JvmField
        val BACKGROUND_LOG_INITIALIZED = AtomicBoolean(false)

        @JvmStatic
        fun scheduleUploadWork(context: Context) {
            // Upload runs only on an unmetered network, such as Wi-Fi.
            val netCond = Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED).build()
            // Runs every 40 minutes with a 15-minute flex window, so each run falls in the last 15
            // minutes of its period. Failed runs retry with linear backoff from 10 minutes: 10,
            // then 20, then 30.
            val uploadWorkRequest = PeriodicWorkRequestBuilder<AnalyticsWorker>(
                40,
                TimeUnit.MINUTES,
                15,
                TimeUnit.MINUTES
            ).setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10,
                TimeUnit.MINUTES
            ).addTag(
                "AnalyticsUploader"
            ).setConstraints(netCond).build()

            // KEEP leaves an existing job with this unique name untouched, so calling this on
            // every launch does not reset the schedule.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("AnalyticsUploader", ExistingPeriodicWorkPolicy.KEEP, uploadWorkRequest)
            // These strings repeat the interval values above for the tracking event and must be
            // edited along with them.
            val baseInfo = mapOf("repeatInterval" to "40m", "flexTimeInterval" to "15m")

            DebugLog.info("initAnalyticsPeriodic completed")
            Analytics.instance.track(AnalyticsEventType.PERIODIC_WORK_ENQUEUE, baseInfo)
        }
    }

    /**
     * Set up automatic uploading of analytics events.
     */
    @RequiresPermission(allOf = ["android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"])
    override fun initialize(
        context: Context,
        batchLimit: Int?,
        uploadPeriod: Long?,
        startDelay: Long?,
        eventExpiredDays: Int?,
        debugFlag: Boolean,
        forceDebug: Boolean,
        callback: ((String, Map<String, String>) -> Unit)?,
        baseUrl: String?,
        appId: String?,
        deviceInfo: String?,
        cronetEnabled: Boolean?,
        ipAddresses: List<String>?,
        dnsMode: Int?,
        serialUpload: Boolean?,
        guruSdkVersion: String
    ) {
        if (!initStarted.compareAndSet(false, true)) {
            return
        }

        // Plant the debug log tree for the debug app or when debugging is forced.
        val isDebugApp = SystemProps.get("debug.guru.analytics.app") == context.packageName

        // forceDebug turns on the log tree even when the package is not the debug app.
        val shouldDebug = isDebugApp || forceDebug
        
        if (shouldDebug) {
            // Any failure while planting the tree is swallowed, so logging setup can never stop
            // initialization.
            runCatching {
                if (BACKGROUND_LOG_INITIALIZED.compareAndSet(false, true)) {
                    DebugLog.plant(FileLogTree(context, debugFlag))
                }
            }
        }

        // ensure there's no initialisation on sub process:
        // the process name is read from /proc/self/cmdline, falling back to ActivityManager
        var current: String? = null
        // The cmdline file separates fields with NUL characters and has no newline, so readLine
        // returns the process name followed by NULs.
        val cmdlineFile = File("/proc/self/cmdline")
        if (cmdlineFile.exists() && !cmdlineFile.isDirectory) {
            var reader: BufferedReader? = null
            try {
                reader = BufferedReader(InputStreamReader(FileInputStream(cmdlineFile)))
                val line = reader.readLine()
                if (!TextUtils.isEmpty(line)) {
                    // The name is the first NUL-separated field (the arguments follow it); the
                    // trim strips every character up to and including the space (code 32).
                    current = line.substringBefore('\u0000').trim { it <= ' ' }
                }
            } catch (e: Exception) {
            } finally {
                // Errors on close are ignored, because the name, if any, has already been read.
                try {
                    reader?.close()
                } catch (e: Exception) {
                }
            }
        }
        // Fallback used when cmdline is missing, empty or unreadable.
        if (current == null) {
            val manager = context.getSystemService("activity") as? ActivityManager
            // Matches this process by pid among the running app processes; a null manager or list
            // leads to the next fallback.
            val processInfo = manager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }
            current = if (processInfo != null) {
                processInfo.processName.trim { it <= ' ' }
            } else {
                // Last resort: the process name declared in the application info.
                context.applicationInfo.processName
            }
        }

        // Only a process named exactly as the package counts as the main process; a sub-process
        // such as "pkg:remote" fails this check.
        val isMainProcess = current == context.packageName

        if (!isMainProcess) {
            // From here on, event, property and upload calls on this instance log a warning
            // instead of doing work. Because initStarted is already set, initialize will not run
            // again.
            mainProcess.set(false)
            DebugLog.info("initialize $current is not main process!")
            return
        }

        // enabling analytics-sdk's key trace marks, main process only.
        AnchorAt.recordAt(AnchorAt.SDK_INIT)

        // mark to main process
        mainProcess.set(true)

        DeviceInfoStore.gurusdkVersion = guruSdkVersion
        // A failure to save the version to preferences is only logged; the in-memory version set
        // just above still holds.
        try {
            AppPrefs.getInstance(context).guruSdkVersion = guruSdkVersion
        } catch (exception: Exception) {
            DebugLog.tag("DeviceInfoStore").error(exception)
        }
        // A null serialUpload is saved as false.
        AppPrefs.getInstance(context).serialUpload = serialUpload == true
        AnalyticsSession.init(context)

        callback?.let {
            // Added at most once per instance, because initialize runs only once.
            Analytics.instance.callbacks.add(it)
        }

        // Debug URL override read from a system property; it is used only by the rule below.
        var updateEventBaseUrl = SystemProps.get("debug.guru.analytics.url")
        debugEnabled = isDebugApp || debugFlag
        val sdkVersion = GURU_ANALYTICS_SDK_VERSION_CODE

        DebugLog.info("[$sdkVersion] $current initialize batchLimit:$batchLimit uploadPeriodInSecond:$uploadPeriod" +
                   " startUploadDelayInSecond:$startDelay eventExpiredInDays:$eventExpiredDays" +
                   " debug:$debugEnabled debugUrl:$updateEventBaseUrl" +
                   " uploadIpAddress:$ipAddresses dnsMode:$dnsMode guruSdkVersion:$guruSdkVersion")

        GuruAnalyticsDatabase.getInstance(context.applicationContext)

        val defaultUpdateUrl = "https://events.example/"

        // Use the debug URL only for the debug app, otherwise use the provided baseUrl or default
        if (!isDebugApp || updateEventBaseUrl.isNullOrEmpty()) {
            // The override survives only when this is the debug app and the property is non-empty.
            // In every other case baseUrl is used, or the default when baseUrl is null. An empty
            // baseUrl is kept as is and takes the blank branch below.
            updateEventBaseUrl = baseUrl ?: defaultUpdateUrl
        }

        // A blank or null value adds no header and leaves any header already in
        // ServiceLocator.commonHeaders as it was.
        if (appId != null && appId.isNotBlank()) {
            ServiceLocator.commonHeaders["X-APP-ID"] = appId
        }
        if (deviceInfo != null && deviceInfo.isNotBlank()) {
            ServiceLocator.commonHeaders["X-DEVICE-INFO"] = deviceInfo
        }
        ServiceLocator.setDnsHosts(ipAddresses)
        // A null dnsMode becomes 0. The value is copied into MetricsState so the audit snapshot
        // reports it.
        val dnsModeValue = dnsMode ?: 0
        ServiceLocator.dnsMode = dnsModeValue
        MetricsState.dnsMode = dnsModeValue

        if (cronetEnabled == true) {
            ServiceLocator.cronetEnabled = true
            // The callback receives false on every failure path below.
            val callback = CronetInitCallback(this)
            val installCronet = true
            if (installCronet) {
                try {
                    // installProvider returns a task. On success the installer result goes to
                    // CronetEngineInitializer; on failure the callback gets false.
                    val task = CronetProviderInstaller.installProvider(context)
                    val onInstalled = CronetEngineInitializer(context, callback)
                    task.addOnSuccessListener { onInstalled.invoke(it) }
                        .addOnFailureListener {
                            callback.invoke(false)
                        }
                } catch (e: Exception) {
                    // A synchronous exception also reports false and is tracked as a Cronet init
                    // exception with its message.
                    callback.invoke(false)
                    Analytics.instance.log(AnalyticsEventType.CRONET_INIT_EXCEPTION, e.message)
                }
            } else {
                CronetHolder.engine = null
            }
        }

        val updateEventBaseUri: Uri?
        val host: String?
        if (updateEventBaseUrl.isNotBlank()) {
            updateEventBaseUri = kotlin.runCatching { Uri.parse(updateEventBaseUrl) }.getOrNull()
            val scheme = updateEventBaseUri?.scheme
            if (updateEventBaseUri == null || scheme == null || !scheme.startsWith("http")) {
                throw IllegalArgumentException("initialize updateEventBaseUrl:$updateEventBaseUrl incorrect format")
            }
            // This can be null for a URI without an authority part; DNS preloading is then
            // skipped.
            host = updateEventBaseUri.host
        } else {
            updateEventBaseUri = null
            host = ""
        }

        DebugLog.tag("ServiceLocator").debug("preloadDns: $host")
        // Only dnsMode 1 preloads DNS. The lookup is started on an IO coroutine and nothing waits
        // for it.
        if (ServiceLocator.dnsMode == 1 && host != null && host.isNotBlank()) {
            CoroutineScope(Dispatchers.IO).launch {
                PreloadDnsCoroutine(host).preload()
            }
        }

        val uploadEventUrl = host ?: defaultUpdateUrl

        // These EventSink fields must be set before its task is queued and before the connectivity
        // stream below reads EventSink.connectivity.
        EventSink.preferencesManager = AppPrefs.getInstance(context)
        EventSink.connectivity = ConnectivityMonitor.getInstance(context)
        EventSink.executor.execute(EventSinkTask())

        val connectivity = EventSink.connectivity
        val statusMapper = ConnectivityStatusMapper(connectivity)
        // DROP discards network-type emissions while the downstream is busy. throttleLast then
        // logs only the last status in each one-second window, so three changes within one second
        // produce a single log line.
        connectivity.networkTypes
            .toFlowable(BackpressureStrategy.DROP)
            .map { statusMapper(it) }
            .throttleLast(1, TimeUnit.SECONDS)
            .subscribe { status ->
                DebugLog.info("Connectivity status: $status")
            }

        // Fallbacks for arguments passed as null; non-null batch limits and periods are used
        // without any bounds check.
        val defaultBatchLimit = 25
        val defaultUploadPeriodSec = 45L
        val defaultExpiredDays = 7

        // Expiry can never drop below 7 days: 3 gives 7, 10 gives 10, and null gives 7.
        val normalizedExpiredDays: Int =
            defaultExpiredDays.coerceAtLeast(eventExpiredDays ?: defaultExpiredDays)
        val engine = EventEngine(
            context,
            batchLimit ?: defaultBatchLimit,
            uploadPeriod ?: defaultUploadPeriodSec,
            normalizedExpiredDays,
            ServiceLocator.getSender(context, updateEventBaseUri)
        )
        engine.serialUpload = (serialUpload == true)
        // The start-up block runs only if this call flips running from false to true; the engine
        // is stored in analyticsCore either way.
        if (engine.running.compareAndSet(false, true)) {
            AnchorAt.recordAt(AnchorAt.SESSION_START)
            // The subscription is kept in the engine's disposables. Its result and its error are
            // both only logged.
            engine.disposables.add(
                engine.prepare().subscribe(
                    { result -> EventEngine.logger.info("prepare: $result") },
                    { error -> EventEngine.logger.info("prepare error: ${error.message}") }
                )
            )

            // Bind the network callback once and publish the current network types.
            val monitor = engine.connectivity
            // The started flag stops the default network callback from being registered twice on
            // the same monitor.
            if (!monitor.started.compareAndSet(false, true)) {
                DebugLog.info("Connectivity Already bind!")
            } else {
                val manager = monitor.connectivityManager.value
                // The callback is registered for later changes, then the current network's types
                // are pushed at once so subscribers start with a value.
                manager.registerDefaultNetworkCallback(ConnectivityCallback(monitor))
                val activeNetwork = manager.activeNetwork
                monitor.networkTypes.onNext(
                    ConnectivityMonitor.describeTransports(manager.getNetworkCapabilities(activeNetwork))
                )
            }

            val lifecycleMonitor = engine.lifecycleMonitor
            // Lifecycle observers must be added on the main thread, so initialize has to be called
            // from it.
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleMonitor.observer)
            // Starts the session tracker: its state counts the foreground time from its creation.
            lifecycleMonitor.state.value
            try {
                val networkManager = engine.connectivity.connectivityManager.value
                val networkTypes = ConnectivityMonitor.describeTransports(
                    networkManager.getNetworkCapabilities(networkManager.activeNetwork)
                )
                // With a Wi-Fi, mobile or ethernet network the session starts at once; otherwise
                // the active worker is dispatched. Any error here is only logged, and the uploader
                // is still scheduled.
                if (networkTypes.contains("wifi") || networkTypes.contains("mobile") ||
                    networkTypes.contains("ethernet")
                ) {
                    engine.startSession()
                    EventEngine.logger.info("[1] session started!")
                } else {
                    engine.dispatchActiveWorker()
                    EventEngine.logger.info("dispatchActiveWorker!")
                }
            } catch (e: Throwable) {
                EventEngine.logger.info("session started error!")
            }
            // The uploader starts after startDelay seconds on the engine's scheduler, or at once
            // when startDelay is null; the same value is also passed to startUploader.
            EventEngine.workScheduler.scheduleDirect(
                { engine.startUploader(startDelay) },
                startDelay ?: 0L,
                TimeUnit.SECONDS
            )
            // Set only when the start-up block ran.
            MetricsState.started = true
        }
        analyticsCore = engine

        try {
            // A WorkManager failure is only logged, so in-process uploading still works.
            scheduleUploadWork(context)
        } catch (e: Throwable) {
            DebugLog.info("init worker error!")
        }

        // Reports the raw arguments, not the resolved values: a null batchLimit is reported as
        // null while the engine uses 25. A null base URI is reported as the text "null".
        val eventInfo = mapOf(
            "version_code" to sdkVersion,
            "batchLimit" to batchLimit,
            "uploadPeriodInSecond" to uploadPeriod,
            "startUploadDelayInSecond" to startDelay,
            "eventExpiredInDays" to eventExpiredDays,
            "uploadEventBaseUri" to updateEventBaseUri.toString(),
            "enabledCronet" to (cronetEnabled ?: false),
            "unloadIpAddress" to (ipAddresses?.joinToString("|") ?: ""),
            "debug" to debugFlag
        )

        Analytics.instance.track(AnalyticsEventType.STATE_INITIALIZED, eventInfo)

        // Saved only when the caller passed a non-empty baseUrl. The saved value is the resolved
        // URL, which is the debug URL when the override applied.
        if (!baseUrl.isNullOrEmpty()) {
            AppPrefs.getInstance(context).uploadEventBaseUrl = updateEventBaseUrl
        }
        AppPrefs.getInstance(context).dnsMode = dnsMode ?: 0
        // The list is joined with "|", so ["a", "b"] is stored as "a|b".
        if (ipAddresses != null) {
            AppPrefs.getInstance(context).uploadIpAddressList = ipAddresses.joinToString("|")
        }
        // Set last, so the audit snapshot shows initialized only after the whole path ran without
        // throwing.
        MetricsState.initialized = true
        AnchorAt.recordAt(AnchorAt.SDK_INIT_COMPLETED)
    }

    /**
     * Stores the user id and updates the device info store when it changed.
     *
     * @param uid user id
     */
    override fun setUid(uid: String) {
        // An empty id is neither stored nor compared, but it is still logged.
        if (uid.isNotEmpty()) {
            // With no stored id the comparison is against "", so the first non-empty id always
            // counts as a change.
            val oldUid = AnalyticsSession.getStoredId("uid") ?: ""
            AnalyticsSession.saveId("uid", uid)

            if (oldUid != uid) {
                // Settings are updated only when the id changed, and skipped while
                // AnalyticsSession.settings is null; the id is saved either way.
                AnalyticsSession.settings?.userId = uid
            }
        }
        
        DebugLog.info("setUid:$uid")
    }

    /**
     * Stores the advertising id (GAID) and updates the device info store when it changed.
     *
     * @param adId advertising id (GAID)
     */
    override fun setAdId(adId: String) {
        // Same store-then-compare pattern as setUid, under the "adId" key.
        if (adId.isNotEmpty()) {
            val oldAdId = AnalyticsSession.getStoredId("adId") ?: ""
            AnalyticsSession.saveId("adId", adId)

            if (oldAdId != adId) {
                AnalyticsSession.settings?.adId = adId
            }
        }
        
        DebugLog.info("setAdId:$adId")
    }

    /**
     * Stores the Adjust id and updates the device info store when it changed.
     *
     * @param adjustId Adjust id
     */
    override fun setAdjustId(adjustId: String) {
        // Same pattern as setUid, under the "adjustId" key.
        if (adjustId.isNotEmpty()) {
            val oldAdjustId = AnalyticsSession.getStoredId("adjustId") ?: ""
            AnalyticsSession.saveId("adjustId", adjustId)

            if (oldAdjustId != adjustId) {
                AnalyticsSession.settings?.adjustId = adjustId
            }
        }
        
        DebugLog.info("setAdjustId:$adjustId")
    }

    /**
     * Stores the Appsflyer id and updates the device info store when it changed.
     *
     * @param appsflyerId Appsflyer id
     */
    override fun setAppsflyerId(appsflyerId: String) {
        // Same pattern as setUid, under the "appsflyerId" key.
        if (appsflyerId.isNotEmpty()) {
            val oldId = AnalyticsSession.getStoredId("appsflyerId") ?: ""
            AnalyticsSession.saveId("appsflyerId", appsflyerId)

            if (oldId != appsflyerId) {
                AnalyticsSession.settings?.appsflyerId = appsflyerId
            }
        }
        
        DebugLog.info("setAppsflyerId:$appsflyerId")
    }

    /**
     * Stores the device id and updates the device info store when it changed.
     *
     * @param deviceId device id
     */
    override fun setDeviceId(deviceId: String) {
        // Same pattern as setUid, under the "deviceId" key.
        if (deviceId.isNotEmpty()) {
            val oldDeviceId = AnalyticsSession.getStoredId("deviceId") ?: ""
            AnalyticsSession.saveId("deviceId", deviceId)

            if (oldDeviceId != deviceId) {
                AnalyticsSession.settings?.deviceId = deviceId
            }
        }
        
        DebugLog.info("setDeviceId:$deviceId")
    }

    /**
     * Stores the Firebase id and updates the device info store when it changed.
     *
     * @param firebaseId firebase id
     */
    override fun setFirebaseId(firebaseId: String) {
        // Same pattern as setUid, under the "firebaseId" key.
        if (firebaseId.isNotEmpty()) {
            val oldFirebaseAppId = AnalyticsSession.getStoredId("firebaseId") ?: ""
            AnalyticsSession.saveId("firebaseId", firebaseId)

            if (oldFirebaseAppId != firebaseId) {
                AnalyticsSession.settings?.firebaseId = firebaseId
            }
        }
        
        DebugLog.info("setFirebaseId:$firebaseId")
    }

    /**
     * Adds screen_name to the session params.
     *
     * @param screenName screen_name
     */
    override fun setScreenName(screenName: String) {
        // Other params are kept and only screen_name is replaced; the full map is re-emitted. This
        // call is not limited to the main process, and an empty name is accepted.
        val oldParams = AnalyticsSession.getSessionParams()
        // Create a new map with the existing params and the new screen_name
        val newParams = oldParams + ("screen_name" to screenName)
        // Update the session params with the new map
        AnalyticsSession.sessionParamsSubject.onNext(newParams)
        
        DebugLog.info("setScreen:$screenName")
    }

    /**
     * collect user properties
     *
     * @param key property name
     * @param value property value
     */
    override fun setUserProperty(key: String, value: String) {
        // Names must start with a letter and contain no invalid characters.
        if (key.isNotBlank() && key.length <= 24) {
            // Safe to index because isNotBlank guarantees at least one character.
            val first = key[0]
            // Only ASCII letters may start a name, so "1abc" or "_x" fails and the call throws
            // below.
            if (first in 'a'..'z' || first in 'A'..'Z') {
                if (!NameValidator.invalidCharacters.containsMatchIn(key)) {
                    // Outside the main process a valid key is only logged and dropped; it does not
                    // throw.
                    if (mainProcess.get()) {
                        DebugLog.tag("RalvaNia").info("deliverProperty $key = $value")
                        EventSink.executor.execute { EventSink.saveProperty(key, value) }
                    } else {
                        DebugLog.warn("deliverProperty($key=$value) error! not in main process")
                    }
                    return
                }
            }
        }
        // Reached by every failed check: blank, longer than 24, a bad first character, or a match
        // with invalidCharacters.
        throw IllegalArgumentException("name$key must contain 1 to 24 alphanumeric characters.")
    }

    override fun trackEvent(eventName: String, params: Map<String, Any?>?, options: EventOptions) {
        // 1:  Parameter Validation
        if (eventName.isNotBlank() && eventName.length <= 128) {
            // Same checks as setUserProperty, but with a limit of 128 characters.
            val first = eventName[0]
            if (first in 'a'..'z' || first in 'A'..'Z') {
                if (!NameValidator.invalidCharacters.containsMatchIn(eventName)) {
                    // 2:  Event Name Check
                    if (RESERVED_EVENT_NAMES.contains(eventName)) {
                        throw IllegalArgumentException("Event name($eventName) is reserved and cannot be used")
                    }

                    // Only the name and params are set; the other EventItem fields are passed as
                    // null.
                    val event = EventItem(eventName, null, null, null, params)

                    if (mainProcess.get()) {
                        DebugLog.tag("RalvaNia").info("deliverEvent ${event.eventName}!")
                        EventSink.executor.execute { EventSink.saveEvent(event, options) }
                    } else {
                        DebugLog.warn("deliverEvent(${event.eventName}) error! not in main process")
                    }
                    return
                }
            }
        }
        throw IllegalArgumentException("name$eventName must contain 1 to 128 alphanumeric characters.")
    }

    override fun setEnableUpload2(enable: Boolean) {
        if (mainProcess.get()) {
            // With no engine nothing changes and no tracking event is sent.
            val engine = analyticsCore
            if (engine != null) {
                engine.uploadEnabled = enable
                Analytics.instance.track(AnalyticsEventType.ENABLE_UPLOAD, mapOf("enable" to enable))
            }
        } else {
            DebugLog.warn("setEnableUpload($enable) error! not in main process")
        }
    }

    override fun forceUpload2(): Boolean {
        if (!mainProcess.get()) {
            DebugLog.warn("forceUpload(AnalyticsWorker) error! not in main process")
            return false
        }

        val engine = analyticsCore
        // Returns true once the signal is emitted, which means an upload was requested, not that
        // it finished.
        if (engine != null && engine.running.get()) {
            EventSink.forceUploadSignal.onNext("AnalyticsWorker")
            return true
        }

        return false
    }

    override fun getEventCounts(): NetworkCounts {
        val engine = analyticsCore
        if (engine == null) {
            return NetworkCounts(0, 0, 0)
        }

        // Missing counts are reported as 0.
        val allEventCount = engine.settings.eventCountAll ?: 0
        val deletedEventCount = engine.settings.eventCountDeleted ?: 0
        val uploadedEventCount = engine.settings.eventCountUploaded ?: 0
        return NetworkCounts(
            allEventCount,
            deletedEventCount,
            uploadedEventCount
        )
    }

    override fun getCacheFile(context: Context): File? {
        // Any failure while exporting the log file returns null.
        return runCatching {
            FileLogTree(context, false).zipLogs()
        }.getOrNull()
    }

    override fun getDeviceInfo(context: Context): String {
        var prefs = AnalyticsSession.settings
        // Fills AnalyticsSession.settings on first use, so later id setters also update settings
        // when their value changes.
        if (prefs == null) {
            prefs = AppPrefs.getInstance(context)
            AnalyticsSession.settings = prefs
        }
        return AnalyticsSession.getDeviceInfo(prefs, context)
    }

    override fun getAppInfo(context: Context): String {
        // Same lazy fill of the shared settings as getDeviceInfo.
        var prefs = AnalyticsSession.settings
        if (prefs == null) {
            prefs = AppPrefs.getInstance(context)
            AnalyticsSession.settings = prefs
        }
        return AnalyticsSession.getAppInfo(prefs)
    }

    override fun setUseSerialUpload2(serial: Boolean) {
        if (mainProcess.get()) {
            val engine = analyticsCore
            if (engine != null) {
                // Changes only the running engine; unlike initialize, this does not write the
                // serialUpload preference.
                engine.serialUpload = serial
            }
        } else {
            DebugLog.warn("setUseSerialUpload($serial) error! not in main process")
        }
    }

    override fun removeUserProperty2(key: String) {
        if (mainProcess.get()) {
            // The single key is wrapped in a set for EventSink.removeProperties.
            val propertyKeys = setOf(key)
            if (mainProcess.get()) {
                DebugLog.tag("RalvaNia").info("removeProperties $propertyKeys")
                EventSink.executor.execute { EventSink.removeProperties(propertyKeys) }
            } else {
                DebugLog.warn("removeProperties($propertyKeys) error! not in main process")
            }
        } else {
            DebugLog.warn("removeUserProperty($key) error! not in main process")
        }
    }

    override fun getAuditSnapshot(): String {
        // Values are read at call time, so a snapshot taken during initialize can show dnsMode
        // already set while initialized is still false.
        val snapshot = GuruAnalyticsAuditSnapshot(
            MetricsState.initialized,
            MetricsState.started,
            MetricsState.hasLocalEvents,
            MetricsState.fetched,
            MetricsState.preparedOrNonEmpty,
            MetricsState.buildObject,
            MetricsState.attemptCount,
            MetricsState.signalCount,
            MetricsState.uploadSuccessCount,
            MetricsState.responseOkCount,
            MetricsState.eventsDeletedCount,
            MetricsState.eventsUploadedCount,
            MetricsState.cronetReady,
            MetricsState.dnsMode,
            MetricsState.lastError
        )
        return JsonProvider.getGson().toJson(snapshot)
    }
}
