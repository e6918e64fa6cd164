/*
 * Sets up one Flutter engine for the app's main process and links it to an activity listener over
 * the "guru_sdk/system" method channel. onCreate runs setup only in the main process: it stores a
 * soft reference to itself, registers plugins and caches the engine under the package name. The
 * engine and channel are built lazily on first access. attachedActivity installs the call handler
 * and starts Dart only for the first listener.
 */
package app.guru.system

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.Log
import androidx.multidex.MultiDex
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.plugins.util.GeneratedPluginRegister
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicReference

abstract class GuruApp : Application() {

    companion object {
        /**
         * Soft reference, so getApplication returns null in other processes, before onCreate runs,
         * or once the reference is cleared.
         */
        @JvmStatic
        var app: SoftReference<GuruApp> = SoftReference(null)

        @JvmStatic
        fun getApplication(): GuruApp? = app.get()
    }

    internal val flutterEngine: FlutterEngine by lazy {
        // Plugins are not registered automatically here, so registerGuruSdkSystem must register
        // them.
        FlutterEngine(applicationContext, null, false)
    }

    internal val guruSystemChannel: MethodChannel by lazy {
        // The first access also creates the engine, because the channel uses the engine's
        // messenger.
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "guru_sdk/system"
        )
    }

    /**
     * Tries each source in order and returns the first one found, with applicationInfo as the last
     * resort.
     */
    private fun getProcessName(context: Context): String {
        // Android 13 及以上可直接获取当前进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            return Process.myProcessName()

        // 低版本通过读取 cmdline 获取进程名
        var br: BufferedReader? = null
        try {
            val file = File("/proc/self/cmdline")
            if (file.exists() && !file.isDirectory) {
                br = BufferedReader(
                    InputStreamReader(
                        FileInputStream(file)
                    )
                )
                val processName = br.readLine()
                if (!TextUtils.isEmpty(processName)) {
                    // cmdline arguments end in NUL characters, and the `<= ' '` test strips these
                    // too.
                    return processName.trim { it <= ' ' }
                }
            }
        } catch (e: Exception) {
            // ignore
        } finally {
            try {
                // Errors on close are swallowed so the ActivityManager fallback still runs.
                br?.close()
            } catch (e: Exception) {
                // ignore
            }

        }

        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        if (activityManager != null) {
            val runningApps = activityManager.runningAppProcesses
            if (runningApps != null) {
                for (procInfo in runningApps) {
                    // Picks the entry whose pid matches this process.
                    if (procInfo.pid == Process.myPid()) {
                        return procInfo.processName.trim { it <= ' ' }
                    }
                }
            }
        }
        // 兜底使用 applicationInfo 中的进程名
        return context.applicationInfo.processName
    }

    /**
     * Unknown methods get a null success rather than notImplemented. Any throwable is reported as
     * error code "error".
     */
    private fun processMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Log.d("GuruApp", "processMethodCall: ${call.method}")
        try {
            when (call.method) {
                "first_effective_frame_rendered" -> {
                    attachedListener.get()?.onFirstEffectiveFrameRendered()
                    result.success(null)
                }

                else -> result.success(null)
            }
        } catch (t: Throwable) {
            result.error("error", t.message, null)
        }
    }

    private fun registerGuruSdkSystem() {
        GeneratedPluginRegister.registerGeneratedPlugins(flutterEngine)
        // Keyed by packageName, so other code can look up this engine under that key.
        FlutterEngineCache.getInstance()
            .put(packageName, flutterEngine)
    }

    private val pendingMethodRequest = ConcurrentLinkedQueue<MethodRequest>()
    /**
     * Only the first listener is kept. compareAndSet lets the handler setup and Dart start run
     * once.
     */
    private val attachedListener: AtomicReference<GuruSystemListener?> = AtomicReference(null)

    internal fun attachedActivity(listener: GuruSystemListener) {
        Log.i("GuruApp", "attachedActivity")
        if (attachedListener.compareAndSet(null, listener)) {
            guruSystemChannel.setMethodCallHandler { call, result ->
                processMethodCall(call, result)
            }
            // Runs after the handler is set, so calls from Dart at startup are not missed.
            flutterEngine.dartExecutor.executeDartEntrypoint(
                DartExecutor.DartEntrypoint.createDefault()
            )
        }
    }

    override fun onCreate() {
        // Other processes skip all setup, so app stays empty there.
        if (getProcessName(this) != packageName) {
            super.onCreate()
            return
        }
        app = SoftReference(this)
        super.onCreate()
        MultiDex.install(this)
        registerGuruSdkSystem()
    }
}
