// Stand-in for a class of the Facebook SDK, which only other kinds of app.callbacks.TaskDispatchRunnable and app.callbacks.CallbackDispatchRunnable use:
// only the members they call, no behaviour.
package com.facebook.appevents.iap;

public class InAppPurchaseUtils {
    public enum BillingClientVersion {
    }
}
