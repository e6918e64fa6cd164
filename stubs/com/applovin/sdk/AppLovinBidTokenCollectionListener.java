// Stand-in for a class of the AppLovin SDK (ad SDK), which only other kinds of app.callbacks.PendingAction use:
// only the members they call, no behaviour.
package com.applovin.sdk;

public interface AppLovinBidTokenCollectionListener {
}
