// Stand-in for the Flutter engine (host program): an activity with no Flutter view; it attaches the
// cached engine's plugins to itself, as Flutter's activity does.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    /** The id of the cached engine this activity shows; Flutter reads it from the launch intent. */
    public String getCachedEngineId() {
        return getIntent().getStringExtra("cached_engine_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String id = getCachedEngineId();
        flutterEngine = FlutterEngineCache.getInstance().get(id);
        if (flutterEngine == null) {
            throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '" + id + "'");
        }
        flutterEngine.getActivityControlSurface().attachToActivity(this);
    }

    @Override
    protected void onDestroy() {
        if (isChangingConfigurations()) flutterEngine.getActivityControlSurface().detachFromActivityForConfigChanges();
        else flutterEngine.getActivityControlSurface().detachFromActivity();
        super.onDestroy();
    }
}
