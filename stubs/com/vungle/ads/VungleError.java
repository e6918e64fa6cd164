// Stand-in for the Vungle SDK (ad SDK), which only other kinds of app.async.DispatchTask use: only the
// members they call, no behaviour.
package com.vungle.ads;

public class VungleError {
}
