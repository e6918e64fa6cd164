/*
 * Runnable that carries four untyped values whose meaning depends on kind. Kind 0 passes two
 * strings and a StartCallback to u2_2.a. Any other kind reads the dispatcher h from the enclosing
 * object of first, unpacks a Pair, and reports the load info and media data through that
 * dispatcher.
 */
package app.task;

import media.LoadEventInfo;
import media.MediaLoadData;

import android.util.Pair;

import androidx.media3.exoplayer.k_2;
import androidx.media3.exoplayer.source.i_2;
import androidx.media3.exoplayer.source.j_2;

import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.impl.u2_2;

public final class LoadTask implements Runnable {
    public final int kind;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public LoadTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                String str = (String) this.third;
                StartCallback startCallback = (StartCallback) this.fourth;
                u2_2.a((u2_2) this.first, (String) this.second, str, startCallback);
                return;
            default:
                j_2 eventDispatcher = ((k_2.a_2) this.first).this$0.h;
                // The Pair must hold an Integer and then an i_2.b, and any other types throw a
                // ClassCastException.
                Pair pair = (Pair) this.second;
                eventDispatcher.b((Integer) pair.first, (i_2.b) pair.second, (LoadEventInfo) this.third, (MediaLoadData) this.fourth);
                return;
        }
    }
}
