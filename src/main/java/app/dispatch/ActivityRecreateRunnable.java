/*
 * A one-argument Runnable that picks one of seven calls by id, and its main branch, id 1,
 * recreates an Activity. On API 28 and later it calls recreate() directly. On older versions it
 * reads a token and target through statics held in e_2 and registers lifecycle callbacks around
 * the recreation. On API 26 and 27 it recreates through a reflective method. If any reflective
 * piece is missing or throws, it falls back to a plain recreate().
 */
package app.dispatch;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.e_2;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.appsflyer.internal.AFa1uSDK;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.Fa_2;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;

import io.bidmachine.media3.ui.LegacyPlayerControlView;
import io.flutter.plugins.firebase.dynamiclinks.FlutterFirebaseDynamicLinksPlugin;

import java.lang.reflect.Method;

public final class ActivityRecreateRunnable implements Runnable {
    public final Object first;
    public final int id;

    public ActivityRecreateRunnable(Object first, int id) {
        this.id = id;
        this.first = first;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                Fa_2.a((Fa_2) this.first);
                return;
            case 1:
                Activity activity = (Activity) this.first;
                if (!activity.isFinishing()) {
                    Handler handler = e_2.g;
                    Method method = e_2.f;
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        activity.recreate();
                        return;
                    }
                    // On API 26 and 27 the reflective method is required, and without it this
                    // guard fails and control drops to the plain recreate(). Other pre-28 versions
                    // don't need it: on API 24, for example, the path goes on even with method
                    // null.
                    if ((sdkInt != 26 && sdkInt != 27) || method != null) {
                        if (e_2.e != null || e_2.d != null) {
                            try {
                                // A null token or target means the reflective fields gave nothing
                                // usable, so the code skips to the plain recreate() below.
                                Object token = e_2.c.get(activity);
                                if (token != null) {
                                    Object target = e_2.b.get(activity);
                                    if (target != null) {
                                        Application application = activity.getApplication();
                                        e_2.a_2 callbacks = new e_2.a_2(activity);
                                        // The callbacks are registered before recreating, and a
                                        // task built from them and the token is posted. The
                                        // finally block posts a second task with the application
                                        // and callbacks, so that step is queued whether invoke
                                        // succeeds or throws.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        handler.post(new androidx.core.app.b(callbacks, token));
                                        try {
                                            if (sdkInt == 26 || sdkInt == 27) {
                                                // On API 26 and 27, recreation goes through the
                                                // reflective method with the token and fixed null
                                                // and false arguments instead of
                                                // activity.recreate().
                                                method.invoke(target, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                            // Returning here skips the fallback, so a successful
                                            // reflective path recreates the activity exactly once.
                                            return;
                                        } finally {
                                            handler.post(new androidx.core.app.c_2(application, callbacks));
                                        }
                                    }
                                }
                            } catch (Throwable ignored) {
                                // Falls back to a plain recreate below.
                            }
                        }
                    }
                    // Reached on pre-28 versions when a reflective prerequisite is missing or has
                    // thrown. A throw from invoke still ends up here after the finally has posted
                    // its cleanup task.
                    activity.recreate();
                    return;
                }
                return;
            case 2:
                DTBAdMRAIDBannerController.j((DTBAdMRAIDBannerController) this.first);
                return;
            case 3:
                AFa1uSDK.a((AFa1uSDK) this.first);
                return;
            case 4:
                InterstitialAdBaseDelegate.l((InterstitialAdBaseDelegate) this.first);
                return;
            case 5:
                ((LegacyPlayerControlView) this.first).hide();
                return;
            default:
                FlutterFirebaseDynamicLinksPlugin.d((TaskCompletionSource) this.first);
                return;
        }
    }
}
