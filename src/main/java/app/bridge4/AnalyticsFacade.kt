/*
 * Sets up and fronts the event-tracking SDK for the app's main process. initialize runs at most
 * once per instance. It works out the process name and returns early outside the main process.
 * Otherwise it configures headers, DNS, optional Cronet and the upload URL, builds an EventEngine,
 * starts its connectivity, lifecycle and delayed upload work, and stores it in session. Later
 * calls such as trackEvent, trackProperty, forceUpload2 and setEnableUpload2 check the mainProcess
 * flag and pass work to EventSink or the stored session, while the id setters and setScreen write
 * to DeviceInfoStore. State is shared through AnalyticsState, ServiceLocator and
 * AnalyticsEventBus, and getAuditSnapshot reads AnalyticsState back as JSON.
 */
package app.bridge4

import android.Manifest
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
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.bridge3.AppPreferences
import app.deviceinfo.DeviceInfoStore
import app.deviceinfo.GlobalState
import app.net.AuditJsonMapper
import app.net.ConnectivityCallback
import app.net.EventNameValidator
import app.net.NetworkMonitor
import app.net.SystemProps
import app.analytics.PreloadDnsCoroutine
import app.analytics.ServiceLocator
import app.logging.FileLogTree
import app.cronet.CronetInitializer
import app.cronet.CronetState
import app.dispatch7.CallbackAdapter
import app.tasks.SessionUploadRunnable
import com.google.android.gms.net.CronetProviderInstaller
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.data.model.EventItem
import guru.core.analytics.data.model.GuruAnalyticsAuditSnapshot
import guru.core.analytics.impl.AnalyticsWorker
import guru.core.analytics.impl.EventEngine
import guru.core.analytics.impl.EventSink
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function2
import app.sdk.RalvaNiaSdk
import app.stats.StatisticsSnapshot
import app.state.EventPriority
import app.state.AnalyticsState
import app.log.Logger2
import app.events.AnalyticsEventBus
import app.events.AnalyticsEventType

internal class AnalyticsFacade : RalvaNiaSdk() {

    /**
     * Set only at the end of a main-process initialize, after its startup steps. Until then
     * forceUpload2, getQueueStats and setEnableUpload2 see null and fall back to false, zeros or a
     * no-op.
     */
    private var session: EventEngine? = null

    /**
     * True when the package matches the debug system property or the caller passed debug.
     * forceDebug only turns on file logging and does not change this flag.
     */
    private var debugMode: Boolean = false

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Guards initialize so only the first call on this instance does any work. A later call
     * returns at once, even when the first one stopped early because it was not in the main
     * process.
     */
    private val initStarted = AtomicBoolean(false)
    /**
     * Starts as true, so calls made before initialize count as main-process calls. It becomes
     * false only when initialize finds a different process name.
     */
    private val mainProcess = AtomicBoolean(true)

    private companion object {
        // Names that trackEvent rejects even when they pass the format check.
        val RESERVED_EVENT_NAMES = setOf("test")
        // Reported in the init log line and in the STATE_INITIALIZED event as version_code.
        val SDK_VERSION = "0.2.1.0"
        // Lives in the companion, so the file log tree is planted at most once per process even if
        // several facades run initialize.
        val sInitialized = AtomicBoolean(false)

        // Schedules AnalyticsWorker on WorkManager as unique periodic work that runs only on an
        // unmetered network.
        fun initAnalyticsPeriodic(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.UNMETERED)
                .build()
            // Uses a 40-minute repeat with a 15-minute flex, so each run may start within the last
            // 15 minutes of its 40-minute period. A failed run is retried with linear backoff
            // starting at 10 minutes.
            val request = PeriodicWorkRequest.Builder(
                AnalyticsWorker::class.java,
                40L, TimeUnit.MINUTES,
                15L, TimeUnit.MINUTES
            )
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10L, TimeUnit.MINUTES)
                .addTag("AnalyticsUploader")
                .setConstraints(constraints)
                .build()
            // KEEP leaves any schedule already queued under this name unchanged, so calling this
            // on every launch does not restart the period.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "AnalyticsUploader",
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
            // Matches the interval values used in the request above, and is sent with the
            // PERIODIC_WORK_ENQUEUE event.
            val params = mapOf(
                Pair("repeatInterval", "40m"),
                Pair("flexTimeInterval", "15m")
            )
            Logger2.debug("initAnalyticsPeriodic completed")
            AnalyticsEventBus.getInstance().dispatchEvent(AnalyticsEventType.PERIODIC_WORK_ENQUEUE, params)
        }
    }

    /**
     * 强制上传事件
     */
    override fun forceUpload2(): Boolean {
        // 强制走AnalyticsWorker
        if (!mainProcess.get()) {
            // Outside the main process no upload is attempted and the caller gets false.
            Logger2.error("forceUpload(AnalyticsWorker) error! not in main process")
            return false
        }
        // Stays false when there is no session yet or when its uploading flag is still unset. The
        // flag is set during initialize when upload startup begins, so true means an upload was
        // requested.
        var uploading = false
        session?.let { session ->
            if (session.uploading.get()) {
                uploading = true
                EventSink.forceUpload("AnalyticsWorker")
            }
        }
        return uploading
    }

    override fun getQueueStats(): StatisticsSnapshot {
        // Missing counters are reported as 0. Before initialize, or in a non-main process, all
        // three counts are 0.
        return session?.let { session ->
            StatisticsSnapshot(
                eventCountAll = session.preferences.eventCountAll ?: 0,
                eventCountDeleted = session.preferences.getEventCountDeleted2() ?: 0,
                eventCountUploaded = session.preferences.getEventCountUploaded2() ?: 0
            )
        } ?: StatisticsSnapshot(0, 0, 0)
    }

    @RequiresPermission(allOf = [
        Manifest.permission.INTERNET,
        Manifest.permission.ACCESS_NETWORK_STATE
    ])
    override fun initialize(
        context: Context,
        batchLimit: Int?,
        defaultUploadPeriodInSecond: Long?,
        defaultStartUploadDelayInSecond: Long?,
        defaultEventExpiredInDays: Int?,
        debug: Boolean,
        forceDebug: Boolean,
        listener: Function2<String, StatisticsSnapshot, Unit>?,
        enableWorker: Boolean,
        defaultUploadRootUri: String?,
        appId: String?,
        deviceInfo: String?,
        enableCronet: Boolean?,
        uploadIpAddress: List<String>?,
        dnsMode: Int?,
        guruSdkVersion: String
    ) {
        // compareAndSet makes the check-and-mark atomic, so two racing calls cannot both pass.
        if (!initStarted.compareAndSet(false, true))
            return

        // The debug app is chosen through a system property holding a package name. Only that app
        // may use the debug upload URL below.
        val isDebugApp = (context.packageName == SystemProps.getProperty("debug.guru.analytics.app"))

        if (isDebugApp || forceDebug) {
            try {
                // A failure while planting the file log tree is swallowed, so logging setup never
                // stops initialization.
                if (sInitialized.compareAndSet(false, true)) {
                    Logger2.plant(
                        FileLogTree(
                            context,
                            debug
                        )
                    )
                }
            } catch (_: Throwable) {
            }
        }

        // 优先从 /proc/self/cmdline 读取进程名
        var processName: String? = null
        // /proc/self/cmdline holds the process name followed by NUL bytes. The trim predicate also
        // drops characters at or below a space, so those trailing NULs are removed before the name
        // is compared.
        val cmdlineFile = File("/proc/self/cmdline")
        if (cmdlineFile.exists() && !cmdlineFile.isDirectory) {
            try {
                BufferedReader(InputStreamReader(FileInputStream(cmdlineFile))).use { reader ->
                    val name = reader.readLine()
                    if (!TextUtils.isEmpty(name)) {
                        processName = name.trim { it <= ' ' }
                    }
                }
            } catch (_: Exception) {
            }
        }

        // Falls back to ActivityManager and looks for the running process whose pid matches this
        // one. If neither source gives a name, the name in applicationInfo is used.
        if (processName == null) {
            // 使用ActivityManager获取ProcessName
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val processInfos = am?.runningAppProcesses
            if (processInfos != null) {
                val pid = Process.myPid()
                processName = processInfos.firstOrNull { it.pid == pid }?.processName?.trim { it <= ' ' }
            }
        }

        val name: String = processName ?: context.applicationInfo.processName

        // skip initialize non-main process
        val isMainProcess = name == context.packageName
        if (!isMainProcess) {
            mainProcess.set(false)
            Logger2.debug("initialize $name is not main process!")
            return
        }

        ElapsedMarks.instance.mark("SDK_INIT")

        mainProcess.set(true)

        GlobalState.sdkVersion = guruSdkVersion
        // A failure saving the SDK version to preferences is logged and does not stop
        // initialization.
        try {
            AppPreferences.getInstance(context).guruSdkVersion = guruSdkVersion
        } catch (e: Exception) {
            Logger2.tag("DeviceInfoStore").error(e)
        }

        DeviceInfoStore.collectDeviceInfo(context)

        // The listener is added to the event bus callbacks and stays registered; nothing in this
        // class removes it.
        listener?.let {
            AnalyticsEventBus.getInstance().callbacks.add(listener)
        }

        val debugUrl = SystemProps.getProperty("debug.guru.analytics.url")

        debugMode = isDebugApp || debug

        Logger2.debug("[$SDK_VERSION] $name initialize batchLimit:${batchLimit} " +
                "uploadPeriodInSecond:${defaultUploadPeriodInSecond} " +
                "startUploadDelayInSecond:${defaultStartUploadDelayInSecond} " +
                "eventExpiredInDays:${defaultEventExpiredInDays} " +
                "debug:${debugMode} debugUrl:${debugUrl} " +
                "uploadIpAddress:${uploadIpAddress} dnsMode:${dnsMode} " +
                "guruSdkVersion:${guruSdkVersion}"
        )

        val appContext = context.applicationContext

        GuruAnalyticsDatabase.getInstance(appContext)

        // The debug URL is used only when this is the debug app and the property is non-empty.
        // Otherwise the caller's root URI is used, with a built-in default when it is null.
        val rootUri = when {
            isDebugApp && debugUrl.isNotEmpty()  -> debugUrl
            else -> defaultUploadRootUri ?: "https://collect.analytics.example/"
        }

        // Blank values are skipped, so no empty header is added.
        if (!appId.isNullOrBlank()) {
            ServiceLocator.commonHeaders["X-APP-ID"] = appId
        }

        if (!deviceInfo.isNullOrBlank()) {
            ServiceLocator.commonHeaders["X-DEVICE-INFO"] = deviceInfo
        }

        ServiceLocator.setDnsHosts(uploadIpAddress)
        // dnsMode defaults to 0 and is copied into AnalyticsState so the audit snapshot reports
        // the value in effect.
        ServiceLocator.dnsMode = dnsMode ?: 0
        AnalyticsState.dnsMode = ServiceLocator.dnsMode

        // 初始化cronet
        if (enableCronet == true) {
            // 日志
            ServiceLocator.loggingEnabled = true
            // The handler receives false when installing the provider fails, whether through the
            // failure listener or a thrown exception. On success it is passed on to
            // CronetInitializer.
            val cronetHandler = CronetToggleHandler(this)
            if (enableCronet == true) {
                try {
                    val availability = CronetProviderInstaller.installProvider(context)
                    availability.addOnSuccessListener(
                        CronetInitializer(context, cronetHandler)
                    ).addOnFailureListener {
                        cronetHandler(false)
                    }
                } catch (e: Exception) {
                    cronetHandler(false)
                    // The exception message is also broadcast so listeners can see why Cronet did
                    // not start.
                    AnalyticsEventBus.getInstance().dispatchMessage(
                        AnalyticsEventType.CRONET_INIT_EXCEPTION,
                        e.message
                    )
                }
            } else {
                CronetState.engine = null
            }
        }

        // host stays empty and eventBaseUri stays null when rootUri is blank. In that case the
        // fallback passed to EventSink.init does not apply, because it replaces only a null host.
        var host: String? = ""
        var eventBaseUri: Uri? = null
        if (rootUri.isNotBlank()) {
            try {
                eventBaseUri = Uri.parse(rootUri)
            } catch (_: Throwable) {

            }

            if (eventBaseUri == null
                || eventBaseUri.scheme == null
                || (eventBaseUri.scheme?.startsWith("http") != true)) {
                throw IllegalArgumentException("initialize updateEventBaseUrl:$rootUri incorrect format")
            }
            host = eventBaseUri.host
        }

        Logger2.tag("ServiceLocator").info("preloadDns: $host")

        // The DNS preload for the upload host starts only in dnsMode 1, and only when a host was
        // found.
        if (ServiceLocator.dnsMode == 1
            && !host.isNullOrBlank()) {
            Je.i_2.c(Je.M_2.a(Je.d0_2.c), null, null, PreloadDnsCoroutine(host, null), 3)
        }

        EventSink.init(context, host ?: "https://collect.analytics.example/")

        // Null arguments take defaults: batch 25 and period 45 seconds. Expiry never goes below 7
        // days: null or 3 gives 7, and 10 stays 10.
        val session = EventEngine(
            context,
            batchLimit ?: 25,
            defaultUploadPeriodInSecond ?: 45L,
            (defaultEventExpiredInDays ?: 7).coerceAtLeast(7),
            ServiceLocator.getSender(context, eventBaseUri)
        )

        // Startup runs only if this engine's uploading flag was unset. That same flag later lets
        // forceUpload2 report true.
        if (session.uploading.compareAndSet(false, true)) {
            ElapsedMarks.instance.mark("SESSION_START")

            // Upload status updates go to ValidationResultLogger and errors to
            // ErrorLoggerReference. The subscription is kept in the engine's compositeDisposable.
            session.compositeDisposable.add(
                session.observeUploadStatus().subscribe(
                    CallbackAdapter(
                        ValidationResultLogger,
                        1
                    ), DelegateAdapter(ErrorLoggerReference,
                        0
                    ))
            )

            val connectivity = session.connectivity
            // The bound flag keeps the network callback from being registered twice. After
            // registering, the current network types are pushed once so subscribers have a value
            // before the first callback arrives.
            if (!connectivity.bound.compareAndSet(false, true)) {
                Logger2.debug("Connectivity Already bind!")
            } else {
                val connectivityCallback = ConnectivityCallback(connectivity)
                val connectivityManager = connectivity.connectivityManager
                connectivityManager.registerDefaultNetworkCallback(connectivityCallback)
                val activeNetwork = connectivityManager.activeNetwork
                connectivity.networkTypes.onNext(
                    NetworkMonitor.resolveNetworkTypes(connectivityManager.getNetworkCapabilities(activeNetwork))
                )
            }

            val lifecycleMonitor = session.lifecycleMonitor
            // Lifecycle observers must be added on the main thread, so initialize has to be called
            // there.
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleMonitor.observer)
            lifecycleMonitor.foregroundHelper.start()

            try {
                val connectivityManager = session.connectivity.connectivityManager
                val networkTypes = NetworkMonitor.resolveNetworkTypes(
                    connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                )
                // With a wifi, mobile or ethernet transport the session starts at once; otherwise
                // the engine dispatches its active worker. Any error here is only logged.
                if (networkTypes.contains("wifi")
                    || networkTypes.contains("mobile")
                    || networkTypes.contains("ethernet")) {
                    session.startSession()
                    EventEngine.logger.debug("[1] session started!")
                } else {
                    session.dispatchActiveWorker()
                    EventEngine.logger.debug("dispatchActiveWorker!")
                }
            } catch (_: Throwable) {
                EventEngine.logger.debug("session started error!")
            }

            // 延迟启动上传任务
            EventEngine.uploadScheduler.scheduleDirect(
                SessionUploadRunnable(1, session, defaultStartUploadDelayInSecond),
                defaultStartUploadDelayInSecond ?: 0L,
                TimeUnit.SECONDS
            )

            AnalyticsState.sessionStarted = true
        }

        this.session = session

        // A failure while scheduling the periodic worker is logged and does not stop
        // initialization.
        if (enableWorker) {
            try {
                initAnalyticsPeriodic(context)
            } catch (_: Throwable) {
                Logger2.debug("init worker error!")
            }
        }

        // eventBaseUri is null when rootUri was blank, and then it is reported as the string
        // "null". IP addresses are joined with "|", so two addresses a and b appear as "a|b".
        AnalyticsEventBus.getInstance().dispatchEvent(
            AnalyticsEventType.STATE_INITIALIZED,
            mapOf(
                Pair("version_code", SDK_VERSION),
                Pair("batchLimit", batchLimit),
                Pair("uploadPeriodInSecond", defaultUploadPeriodInSecond),
                Pair("startUploadDelayInSecond", defaultStartUploadDelayInSecond),
                Pair("eventExpiredInDays", defaultEventExpiredInDays),
                Pair("uploadEventBaseUri", eventBaseUri.toString()),
                Pair("enabledCronet", enableCronet ?: false),
                Pair("unloadIpAddress", uploadIpAddress?.joinToString(separator = "|") ?: ""),
                Pair("debug", debug),
            )
        )

        // The saved URL is rootUri, which for the debug app can be the debug URL. It is saved only
        // when the caller supplied a non-empty root URI.
        if (!defaultUploadRootUri.isNullOrEmpty()) AppPreferences.getInstance(context).uploadEventBaseUrl = rootUri
        AppPreferences.getInstance(context).dnsMode = dnsMode ?: 0
        if (uploadIpAddress != null) AppPreferences.getInstance(context).uploadIpAddress = uploadIpAddress.joinToString(separator = "|")

        // Set last, so the audit snapshot reports initialized only after every earlier step has
        // finished.
        AnalyticsState.initialized = true

        ElapsedMarks.instance.mark("SDK_INIT_COMPLETED")
    }

    override fun isDebug(): Boolean {
        return debugMode
    }

    override fun trackEvent(
        eventName: String,
        groupId: String?,
        valueId: String?,
        eventValue: Number?,
        attribute: Map<String, Any>?,
        priority: EventPriority
    ) {
        // && binds tighter than ||, so the first-character test rejects only a character that is
        // neither a lower-case nor an upper-case letter. For example, "1buy" and "_buy" throw,
        // while "Buy" goes on to the last check. Names longer than 128 characters also throw.
        if (eventName.isBlank()
            || eventName.length > 128
            || eventName.first() !in 'a'..'z'
            && eventName.first() !in 'A'..'Z'
            || EventNameValidator.pattern.d(eventName)) {
            throw IllegalArgumentException("name" +
                    eventName + " must contain 1 to 128 alphanumeric characters.")
        }

        // The reserved check runs after the format check, so "test" passes the format check and is
        // rejected here.
        if (eventName in RESERVED_EVENT_NAMES) {
            throw IllegalArgumentException("Event name(" + eventName + ") is reserved and cannot be used")
        }

        val event = EventItem(eventName, groupId, valueId, eventValue, attribute)

        // Outside the main process the event is logged and dropped without throwing.
        if (mainProcess.get()) {
            Logger2.tag("RalvaNia").debug("deliverEvent " + event.eventName + "!")
            EventSink.deliverEvent(event, priority)
        } else {
            Logger2.error("deliverEvent(" + event.eventName + ") error! not in main process")
        }
    }

    override fun setAdId(adId: String) {
        // An empty id is ignored apart from the log line. A non-empty id always replaces the
        // session value, but it is written to preferences only when it differs from the previous
        // value. For example, setting "a" twice writes preferences once, and nothing is written
        // while preferences is null.
        if (adId.isNotEmpty()) {
            val oldValue = DeviceInfoStore.getSessionParam("adId") ?: ""
            DeviceInfoStore.putSessionParam("adId", adId)

            // 如果值發生變化，同步到本地存儲
            if (oldValue != adId) {
                DeviceInfoStore.preferences?.adId = adId
            }
        }

        Logger2.debug("setAdId:$adId")
    }

    override fun setAdjustId(adjustId: String) {
        // Same rule as setAdId: an empty value is ignored and preferences are written only when
        // the value changes.
        if (adjustId.isNotEmpty()) {
            val oldValue = DeviceInfoStore.getSessionParam("adjustId") ?: ""
            DeviceInfoStore.putSessionParam("adjustId", adjustId)

            // 如果值發生變化，同步到本地存儲
            if (oldValue != adjustId) {
                DeviceInfoStore.preferences?.adjustId = adjustId
            }
        }

        Logger2.debug("setAdjustId:$adjustId")
    }

    override fun setAppsflyerId(appsflyerId: String) {
        // Same rule as setAdId: an empty value is ignored and preferences are written only when
        // the value changes.
        if (appsflyerId.isNotEmpty()) {
            val oldValue = DeviceInfoStore.getSessionParam("appsflyerId") ?: ""
            DeviceInfoStore.putSessionParam("appsflyerId", appsflyerId)

            // 如果值發生變化，同步到本地存儲
            if (oldValue != appsflyerId) {
                DeviceInfoStore.preferences?.appsflyerId = appsflyerId
            }
        }

        Logger2.debug("setAppsflyerId:$appsflyerId")
    }

    override fun setDeviceId(deviceId: String) {
        // Same rule as setAdId: an empty value is ignored and preferences are written only when
        // the value changes.
        if (deviceId.isNotEmpty()) {
            val oldValue = DeviceInfoStore.getSessionParam("deviceId") ?: ""
            DeviceInfoStore.putSessionParam("deviceId", deviceId)

            // 如果值發生變化，同步到本地存儲
            if (oldValue != deviceId) {
                DeviceInfoStore.preferences?.deviceId = deviceId
            }
        }

        Logger2.debug("setDeviceId:$deviceId")
    }

    override fun setEnableUpload2(enable: Boolean) {
        // Before initialize sets session this does nothing and no ENABLE_UPLOAD event is sent.
        if (mainProcess.get()) {
            session?.let { session ->
                session.uploadEnabled = enable
                // update upload enable
                AnalyticsEventBus.getInstance().dispatchEvent(
                    AnalyticsEventType.ENABLE_UPLOAD,
                    mapOf(
                        Pair("enable", enable),
                    )
                )
            }
        } else {
            Logger2.error("setEnableUpload($enable) error! not in main process")
        }
    }

    override fun setFirebaseId(firebaseId: String) {
        // Same rule as setAdId: an empty value is ignored and preferences are written only when
        // the value changes.
        if (firebaseId.isNotEmpty()) {
            val oldValue = DeviceInfoStore.getSessionParam("firebaseId") ?: ""
            DeviceInfoStore.putSessionParam("firebaseId", firebaseId)

            // 如果值發生變化，同步到本地存儲
            if (oldValue != firebaseId) {
                DeviceInfoStore.preferences?.firebaseId = firebaseId
            }
        }

        Logger2.debug("setFirebaseId:$firebaseId")
    }

    override fun setScreen(screenName: String) {
        // 基于当前屏幕参数创建新的 Map，替换 screen_name
        val newScreenParams = DeviceInfoStore.getScreenParams() + Pair("screen_name", screenName)
        DeviceInfoStore.screenParamsState.update(newScreenParams)

        Logger2.debug("setScreen:$screenName")
    }

    override fun setUid(uid: String) {
        // Same rule as setAdId: an empty value is ignored and preferences are written only when
        // the value changes.
        if (uid.isNotEmpty()) {
            val oldValue = DeviceInfoStore.getSessionParam("uid") ?: ""
            DeviceInfoStore.putSessionParam("uid", uid)

            // 如果值發生變化，同步到本地存儲
            if (oldValue != uid) {
                DeviceInfoStore.preferences?.uid = uid
            }
        }

        Logger2.debug("setUid:$uid")
    }

    override fun trackProperty(key: String, value: String) {
        // Same checks as trackEvent but with a 24-character limit on the key. The value itself is
        // not checked.
        if (key.isBlank()
            || key.length > 24
            || key.first() !in 'a'..'z'
            && key.first() !in 'A'..'Z'
            || EventNameValidator.pattern.d(key)) {
            throw IllegalArgumentException("name$key" +
                    " must contain 1 to 24 alphanumeric characters.")
        }

        // Outside the main process the property is logged and dropped without throwing.
        if (mainProcess.get()) {
            Logger2.tag("RalvaNia").debug("deliverProperty $key = $value")
            EventSink.deliverProperty(key, value)
        } else {
            Logger2.error("deliverProperty($key=$value) error! not in main process")
        }
    }

    override fun getAuditSnapshot(): String {
        // Every field is read from the shared AnalyticsState, not from this instance. The batch
        // limit is reported under uploadToOne.
        return AuditJsonMapper.getGson().toJson(
            GuruAnalyticsAuditSnapshot(
                initialized = AnalyticsState.initialized,
                sessionStarted = AnalyticsState.sessionStarted,
                debugMode = AnalyticsState.debugMode,

                cronetEnabled = AnalyticsState.cronetEnabled,
                uploadEnabled = AnalyticsState.uploadEnabled,
                connected = AnalyticsState.connected,

                uploadPeriodInSecond =  AnalyticsState.uploadPeriodInSecond,
                startUploadDelayInSecond =  AnalyticsState.startUploadDelayInSecond,
                eventExpiredInDays =  AnalyticsState.eventExpiredInDays,
                uploadRetryCount =  AnalyticsState.uploadRetryCount,
                maxUploadEventCount =  AnalyticsState.maxUploadEventCount,
                uploadToOne =  AnalyticsState.batchLimit,
                logEnabled =  AnalyticsState.logEnabled,

                dnsMode = AnalyticsState.dnsMode,
                uploadIpAddress = AnalyticsState.uploadIpAddress
            )
        )
    }

    override fun getLogFile(context: Context): File? {
        // A fresh non-debug FileLogTree zips the existing logs. Any failure gives null instead of
        // throwing.
        return runCatching {
            val fileLogTree = FileLogTree(context, false)
            fileLogTree.zipLogs()
        }.getOrNull()
    }
}
