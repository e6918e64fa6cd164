/*
 * Carries an integer kind and two objects; run casts both to the types the kind selects and makes
 * one call with them. Most kinds pass the pair to a static method elsewhere. Kind 1 delivers a
 * loaded Typeface to a font callback, and kind 2 writes a list through a store's writer under that
 * store's key.
 */
package app.dispatch;

import metadata.KeyedValueStore;

import android.graphics.Typeface;

import com.google.android.gms.ads.LoadAdError;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.y5_2;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;

import fonts.FontLoader;

import java.util.List;

public final class PairedTaskRunnable implements Runnable {

    /**
     * Values other than 0 to 5 all reach the LoadAdError branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Takes kind first, unlike the single-target runnables in this package, which take the target
     * first.
     */
    public PairedTaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: // first = com.inmobi.media.y5_2, second = AdMetaInfo
                y5_2.B((y5_2) first, (AdMetaInfo) second);
                break;
            case 1: // first = FontLoader.Callback, second = Typeface
                ((FontLoader.Callback) first).onLoaded((Typeface) second);
                break;
            case 2: { // first = KeyedValueStore, second = List
                KeyedValueStore indirection = (KeyedValueStore) first;
                // The key comes from the store itself, so the caller supplies only the list to
                // write.
                indirection.writer.writeList(indirection.key, (List) second);
                break;
            }
            case 3: // first = com.applovin.impl.adview.g_2, second = Runnable
                com.applovin.impl.r1.d((com.applovin.impl.adview.g_2) first, (Runnable) second);
                break;
            case 4: // first = com.applovin.impl.sdk.r_2, second = List
                com.applovin.impl.sdk.r_2.d((com.applovin.impl.sdk.r_2) first, (List) second);
                break;
            case 5: // first = Consumer, second = Throwable
                SmaatoSdkRepository.p((Consumer) first, (Throwable) second);
                break;
            default: // first = io.bidmachine...c_2.b, second = LoadAdError
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2.b.b(
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c_2.b) first, (LoadAdError) second);
                break;
        }
    }
}
