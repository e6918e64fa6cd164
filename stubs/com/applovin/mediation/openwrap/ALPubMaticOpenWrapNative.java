// Stand-in for the AppLovin PubMatic OpenWrap mediation adapter (ad SDK); only the member built code calls.
package com.applovin.mediation.openwrap;

import kotlin.jvm.internal.Ref;

public class ALPubMaticOpenWrapNative {
    public static void a(ALPubMaticOpenWrapNative adapter, Ref.ObjectRef<?> first, Ref.ObjectRef<?> second) {
    }
}
