// Stand-in for a shrunk AppLovin SDK class (ad SDK), which only other kinds of app.plugin.DispatchTask
// use: only the members they call, no behaviour.
package com.applovin.impl.sdk.network;

public class d_2 {
}
