/*
 * Adapts one object to several callback interfaces, with kind choosing the behaviour of invoke and
 * apply_2. onFailure writes failures to the error log with the exception attached, and getFromEnd
 * indexes a list from its end.
 */
package app.media;

import android.util.Log;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo;
import com.smaato.sdk.core.util.fi.Function;

import io.bidmachine.media3.extractor.mp4.Mp4Extractor;
import io.bidmachine.media3.extractor.mp4.Track;

import java.util.ArrayList;

import C2.b;

public final class SettingsFetchListener implements x2.j_2.a_2, OnFailureListener, FeatureManager.Callback, Function, U7.m_2.a_2, g8.f_2 {

    public final int kind;

    /**
     * Both arguments are ignored, and kind is fixed at 0.
     */
    public SettingsFetchListener(b.a_2 loadEventInfo, Exception exception) {
        kind = 0;
    }

    /**
     * Kind is fixed at 4, which invoke and apply_2 handle in their default branches.
     */
    public SettingsFetchListener(i7.b.a_2 ref) {
        kind = 4;
    }

    public SettingsFetchListener(int i) {
        kind = i;
    }

    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                ((b) listener).getClass();
                break;
            default:
                ((i7.b) listener).getClass();
                break;
        }
    }

    @Override
    public void onFailure(Exception param) {
        Log.e(
                "FirebaseCrashlytics",
                "Error fetching settings.",
                param);
    }

    @Override
    public Object apply_2(Object p) {
        // Kind 3 expects a GoogleAdvertisingClientInfo and returns its advertising id. Every other
        // kind expects a Track and passes it to Mp4Extractor.c.
        switch (this.kind) {
            case 3:
                return ((GoogleAdvertisingClientInfo) p).getAdvertisingId();
            default:
                return Mp4Extractor.c((Track) p);
        }
    }

    @Override
    public void onCompleted(boolean param) {
        AppEventsManager$start$1.i(param);
    }

    /**
     * Returns the i-th element counted from the end. For a three-item list, i = 1 reads index 2,
     * the last item. i = 0, or an i above the size, gives an index out of range and the list
     * throws.
     */
    public static Object getFromEnd(int i, ArrayList list) {
        return list.get(list.size() - i);
    }
}
