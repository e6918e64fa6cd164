/*
 * Runs one deferred action chosen by kind: each branch casts target to a single type and calls one
 * method or static helper on it, so target must match its kind.
 */
package app.dispatch2

import app.dispatch3.ViewCommandTarget
import com.applovin.impl.b4_2
import com.applovin.impl.z3_2
import com.inmobi.media.Ba_2
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader
import com.unity3d.ads.IUnityAdsInitializationListener

class CallbackRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        // Kinds 0 to 7 are listed; any other value falls through to the last branch.
        when (kind) {
            0 -> androidx.media3.exoplayer.rtsp.f_2.o(target as androidx.media3.exoplayer.rtsp.f_2?)
            1 -> (target as ViewCommandTarget).dispatch()
            2 -> b4_2.i(target as b4_2?)
            3 -> com.applovin.impl.sdk.j_2.s(target as com.applovin.impl.sdk.j_2?)
            4 -> z3_2.b(target as z3_2?)
            5 -> (target as InterstitialCsmAdLoader).loadAd()
            6 -> (target as IUnityAdsInitializationListener).onInitializationComplete()
            7 -> (target as Function0<*>).invoke()
            else -> Ba_2.b(target as Ba_2?)
        }
    }
}
