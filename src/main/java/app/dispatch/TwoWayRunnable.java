/*
 * Defers one of three static calls behind a Runnable, picked by the integer id, and passes the
 * three stored objects cast to that call's parameter types. Ids 0 and 1 have their own cases, and
 * any other value runs FlutterFirebaseDynamicLinksPlugin.a with a Map and a TaskCompletionSource.
 */
package app.dispatch;

import android.view.InputEvent;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.D5_2;

import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin;

import java.util.List;
import java.util.Map;

public final class TwoWayRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int id;

    public TwoWayRunnable(Object first, Object second, Object third, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                D5_2.b((D5_2) this.first, (String) this.second, (String) this.third);
                return;
            case 1:
                com.applovin.impl.sdk.r_2.b((com.applovin.impl.sdk.r_2) this.first, (List) this.second, (InputEvent) this.third);
                return;
            // Catches every id other than 0 and 1, so a wrong id reaches this call too, and these
            // casts throw if the stored objects are not of these types.
            default:
                FlutterFirebaseDynamicLinksPlugin.a((FlutterFirebaseDynamicLinksPlugin) this.first, (Map) this.second, (TaskCompletionSource) this.third);
                return;
        }
    }
}
