// Stand-in for the Smaato SDK (ad SDK), which only other kinds of app.plugin.CallbackRunnable,
// app.callbacks.SwitchRunner and app.pipeline.TaskRunnable use: only the members they call, no behaviour.
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
}
