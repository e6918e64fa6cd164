/*
 * Runs one-time startup for the main process of a Flutter app. In any other process onCreate only
 * calls the superclass. In the main process it first installs secondary dex files through
 * MultiDexCompat when the VM cannot load them itself. It then reads the engine from engineHolder,
 * registers the generated plugins on it and caches it under the package name. The process name
 * comes from Process.myProcessName on API 33 and above; otherwise it comes from
 * /proc/self/cmdline, then from the ActivityManager's running processes, and last from
 * applicationInfo.processName.
 */
package app.flutter

import initializers.EngineInitializer
import initializers.ProcessInitializer
import android.app.ActivityManager
import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.Log
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.plugins.util.GeneratedPluginRegister
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicReference
import lazyinit.LazyFactory
import lazyinit.LazySupplier
import multidex.MultiDexCompat

abstract class FlutterMultiDexApplication : Application() {
    /** Lazily created Flutter engine that is registered for this application. */
    @JvmField
    val engineHolder: LazySupplier = LazyFactory.create(EngineInitializer(this, 2))

    init {
        LazyFactory.create(ProcessInitializer(this, 2))
        ConcurrentLinkedQueue<Any>()
        AtomicReference<Any?>(null)
    }

    /**
     * The method is final, so subclasses cannot skip the main-process check. The dex install runs
     * before engineHolder.value is read.
     */
    final override fun onCreate() {
        // In a multi-process app, we will get a call to Application.onCreate for each process, but we
        // only want to set up our plugins (etc) when we're in the main process.
        if (currentProcessName() != packageName) {
            // Other processes still get the base Application setup but no multidex install, engine
            // or plugins.
            super.onCreate()
            return
        }
        // Once we're in the main process, proceed with the regular initialization.
        SoftReference(this)
        super.onCreate()

        // Install secondary dex files unless the VM already supports multidex.
        MultiDexCompat.installedApks
        Log.i("MultiDex", "Installing application")
        if (!MultiDexCompat.isVmMultidexCapable) {
            try {
                var info: ApplicationInfo? = null
                try {
                    // Reading applicationInfo can throw on a test Context. The error is logged and
                    // info stays null, so the install is skipped rather than failing.
                    info = applicationInfo
                } catch (e: RuntimeException) {
                    Log.w(
                        "MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e
                    )
                }
                if (info == null) {
                    Log.i(
                        "MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                    )
                } else {
                    // sourceDir is the APK path and dataDir is the app's private data directory,
                    // both passed to install as File objects.
                    MultiDexCompat.install(this, File(info.sourceDir), File(info.dataDir))
                    Log.i("MultiDex", "install done")
                }
            } catch (e: Exception) {
                Log.e("MultiDex", "MultiDex installation failure", e)
                // Any other failure is logged and rethrown with only its message, so onCreate
                // stops and the plugin setup below never runs.
                throw RuntimeException("MultiDex installation failed (" + e.message + ").")
            }
        } else {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
        }

        // Set up Flutter plugins.
        val flutterEngine = engineHolder.value as FlutterEngine
        GeneratedPluginRegister.registerGeneratedPlugins(flutterEngine)

        // Put the FlutterEngine into the cache under the package name so UI components can
        // find the engine and interact with it.
        FlutterEngineCache.getInstance().put(packageName, flutterEngine)
    }

    private fun currentProcessName(): String {
        // API 33 (TIRAMISU) and above report the name directly, so no file or service lookup is
        // needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return Process.myProcessName()
        }
        val cmdData = arrayOf(File("/proc/self/cmdline"))
        if (cmdData[0].exists() && !cmdData[0].isDirectory) {
            val cmdReader = arrayOf<BufferedReader?>(null)
            try {
                cmdReader[0] = BufferedReader(InputStreamReader(FileInputStream(cmdData[0])))
                val procName = cmdReader[0]!!.readLine()
                if (!TextUtils.isEmpty(procName)) {
                    return procName.trimControl()
                }
            } catch (e: Exception) {
                // Read errors are printed, and the method falls through to the ActivityManager
                // lookup.
                e.printStackTrace()
            } finally {
                // This runs on every path, including the early return and the case where the
                // reader was never opened.
                cmdReader[0].closeQuietly()
            }
        }
        val activityMngr =
            getSystemService(ACTIVITY_SERVICE) as? ActivityManager
        // If the service or its process list is null, the process name from applicationInfo is
        // used.
        val procList = activityMngr?.runningAppProcesses ?: return applicationInfo.processName
        for (processInfo in procList) {
            // Only the entry whose pid matches this process supplies the name.
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName.trimControl()
            }
        }
        // Reached when no running process entry matches this pid.
        return applicationInfo.processName
    }

    companion object {
        const val NO_VALUE: Int = 0

        init {
            SoftReference<Any?>(null)
        }

        /**
         * Close errors are printed and swallowed, so the finally block cannot replace a return
         * value or a thrown exception.
         */
        private fun BufferedReader?.closeQuietly() {
            try {
                this?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Strips leading and trailing characters up to and including the space character.
        private fun String.trimControl(): String {
            // For " app\n", start moves past the space to 1, and 'a' switches to trimming the end.
            // The end then drops '\n' (code 10) and stops at 'p', which yields "app".
            var start = 0
            var changeStart = false
            var end = length - 1
            while (start <= end) {
                val c = get(if (!changeStart) start else end)
                if (!changeStart)
                    if (c.code <= ' '.code)
                        start++
                    else
                        changeStart = true
                else
                    if (c.code <= ' '.code)
                        end--
                    else
                        break
            }
            // end + 1 is exclusive. For an all-whitespace string, start reaches length and end
            // stays at length - 1, so the result is empty.
            return subSequence(start, end + 1).toString()
        }
    }
}
