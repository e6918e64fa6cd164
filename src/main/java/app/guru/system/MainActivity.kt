package app.guru.system

import android.os.Bundle
import android.util.Log
import io.flutter.embedding.android.FlutterActivity

/**
 * The launcher activity: shows the engine that GuruApp cached under the package name and attaches
 * itself to GuruApp, which sets up the system channel and runs the Dart entrypoint.
 */
class MainActivity : FlutterActivity(), GuruSystemListener {

    override fun getCachedEngineId(): String = packageName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as GuruApp).attachedActivity(this)
    }

    override fun onFirstEffectiveFrameRendered() {
        Log.i("MainActivity", "onFirstEffectiveFrameRendered")
    }
}
