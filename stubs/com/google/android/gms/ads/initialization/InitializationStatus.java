// Stand-in for Google Mobile Ads (ad SDK): the state after initialize (type only).
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
