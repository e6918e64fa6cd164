// Stand-in for a class of the Smaato SDK (ad SDK), which only other kinds of app.callbacks.SwitchRunner use:
// only the members they call, no behaviour.
package com.smaato.sdk.core.mvvm.model;

public class AdResponse {
}
