// Stand-in for a class of the Unity Ads SDK (ad SDK), which only other kinds of app.callbacks.ActionRunnable2 use:
// only the members they call, no behaviour.
package com.unity3d.services.store.core.api;

public class Store {
    public static void a(Integer id, String message) {
    }
}
