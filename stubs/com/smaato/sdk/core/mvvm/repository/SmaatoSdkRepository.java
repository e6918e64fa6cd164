// Stand-in for the Smaato SDK (ad SDK), which only other kinds of app.plugin.CallbackRunnable,
// app.callbacks.SwitchRunner and app.pipeline.TaskRunnable use: only the members they call, no behaviour.
package com.smaato.sdk.core.mvvm.repository;

import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.util.fi.Consumer;

public class SmaatoSdkRepository {
    public static void d(Consumer consumer, Exception error) {
    }

    public static void g(Consumer consumer, AdResponse response) {
    }

    public static void m(Consumer consumer, AdResponse response) {
    }
}
