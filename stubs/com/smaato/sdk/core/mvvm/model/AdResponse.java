// Stand-in for the Smaato SDK (ad SDK), which only other kinds of app.plugin.CallbackRunnable and
// app.callbacks.SwitchRunner use: only the members they call, no behaviour.
package com.smaato.sdk.core.mvvm.model;

public class AdResponse {
}
