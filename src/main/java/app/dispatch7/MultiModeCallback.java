/*
 * Gathers several single-method callbacks in one object. apply turns a Label into a bundle,
 * execute, get and onCompleted forward to other methods, and invoke checks the listener's type
 * according to mode. The int constructor chooses the mode freely, while the EventInfo constructors
 * fix it at 0 or 6 and keep none of their arguments.
 */
package app.dispatch7;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.internal.measurement.zzll;
import convert.ParameterConverter;
import events.CameraSurfaceProvider;

import io.bidmachine.AdRequest;
import io.bidmachine.media3.common.Label;
import io.bidmachine.rendering.internal.h_2;
import io.bidmachine.util.Executable;
import io.bidmachine.utils.lazy.LazyValue;
import media.ListenerQueue;
import playback.PlaybackListener;
import tracks.TrackInfo;

public final class MultiModeCallback implements CameraSurfaceProvider.Event, FeatureManager.Callback, LazyValue, ParameterConverter, Executable, ListenerQueue.SdkInitializer {
    public final int mode;

    public MultiModeCallback(int mode) {
        this.mode = mode;
    }

    /**
     * Adds first and second to the result of zzll.zzz for value. If zzz returns 1, then first 2
     * and second 3 give 6.
     */
    public static int sumWithEncodedSize(int value, int first, int second) {
        return zzll.zzz(value) + first + second;
    }

    @Override
    public Object apply(Object label) {
        // Throws ClassCastException if the argument is not a Label.
        return ((Label) label).toBundle();
    }

    @Override
    public void execute(Object target) {
        ((h_2) target).b();
    }

    @Override
    public Object get() {
        return AdRequest.i();
    }

    @Override
    public void invoke(Object listener) {
        // Mode 0 targets the dispatch listener, every other mode the playback listener.
        switch (this.mode) {
            // Mode 0 comes from the EventListener.EventInfo constructor or from passing 0 to the
            // int constructor.
            case 0:
                ((EventListener) listener).getClass();
                return;
            default:
                ((PlaybackListener) listener).getClass();
                return;
        }
    }

    @Override
    public void onCompleted(boolean isActive) {
        // Passes the flag on unchanged and keeps no state here.
        AppEventsManager$start$1.q(isActive);
    }

    public MultiModeCallback(EventListener.EventInfo eventInfo, int index, long first, long second) {
        this.mode = 0;
    }

    public MultiModeCallback(PlaybackListener.EventInfo eventInfo, TrackInfo trackInfo) {
        this.mode = 6;
    }
}
