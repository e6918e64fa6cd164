// Stand-in for a class of the Facebook SDK, which only other kinds of app.callbacks.TaskDispatchRunnable and app.callbacks.CallbackDispatchRunnable use:
// only the members they call, no behaviour.
package com.facebook.appevents.iap;

import android.content.Context;
import kotlin.jvm.internal.Ref;

public class InAppPurchaseAutoLogger {
    public static void a(Ref.ObjectRef reference, InAppPurchaseUtils.BillingClientVersion version, Context context) {
    }

    public static void b(InAppPurchaseUtils.BillingClientVersion version, Context context) {
    }
}
