/*
 * One adapter object that serves several callback interfaces; the final kind field selects the
 * behaviour wherever one interface method has more than one meaning. Each method forwards to a
 * single library or helper call. Capture results are checked with a false flag. apply_2 returns a
 * component's implementation class name for kind 1 and otherwise parses a string. The extra
 * constructors only choose kind 0 or 5 and keep none of their arguments, and createSynchronizedMap
 * is a standalone helper.
 */
package app.media;

import android.hardware.camera2.TotalCaptureResult;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.bidmachine.core.Utils;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import callbacks.Notifier;
import camera.CaptureHelper;
import common.ListenerRegistry.EventHandler;
import eventdata.EventDetails;
import legacy.LegacySession;
import player.ComponentWrapper;
import support.ListenerQueue.PlayerListener;

public final class TaskDispatcher implements EventHandler, Notifier, CheckedFunction, FeatureManager.Callback, PlayerListener, Executable, LazyValue, CaptureHelper.ResultWaiter.ResultCallback {
    public final int kind;

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        return CaptureHelper.checkResult(totalCaptureResult, false);
    }

    @Override
    public Object apply_2(Object obj) {
        switch (kind) {
            case 1:
                // Kind 1 expects a ComponentWrapper and returns only the simple name of the
                // wrapped object's runtime class, so an instance of a class named Foo yields
                // "Foo".
                return ((ComponentWrapper) obj).getUnderlyingImplementation().getClass().getSimpleName();
            default:
                return RegistryXmlParser.b((String) obj);
        }
    }

    @Override
    public void execute(Object obj) {
        ((AdProcessCallback) obj).processFinished();
    }

    @Override
    public Object get() {
        return Utils.c();
    }

    @Override
    public void invoke(Object obj) {
        switch (kind) {
            // Kind 0 only verifies that the listener is a Session: the cast throws
            // ClassCastException on any other type, and getClass throws NullPointerException on
            // null. Every other kind applies the same check for LegacySession.
            case 0:
                ((Session) obj).getClass();
                return;
            default:
                ((LegacySession) obj).getClass();
                return;
        }
    }

    @Override
    public void onCompleted(boolean z) {
        AppEventsManager$start$1.e(z);
    }

    public TaskDispatcher(Session.Listener listener, EventDetails details) {
        this(0);
    }

    public TaskDispatcher(LegacySession.Listener listener, int i, int i2) {
        this(5);
    }

    /**
     * Returns a new empty HashMap wrapped so that each single call locks the map; iterating over
     * it still requires the caller to synchronize on the returned map.
     */
    public static Map createSynchronizedMap() {
        return Collections.synchronizedMap(new HashMap());
    }
}
