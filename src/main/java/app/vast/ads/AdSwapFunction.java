/*
 * Function that replaces one specific ad with another by reference identity, passing every other
 * ad, including equal but distinct instances, through unchanged.
 */
package app.vast.ads;

import com.smaato.sdk.core.util.fi.NullableFunction;
import com.smaato.sdk.video.vast.model.Ad_2;

public final class AdSwapFunction implements NullableFunction<Ad_2, Ad_2>
{
    public final Ad_2 oldAd;

    public final Ad_2 newAd;

    public AdSwapFunction(Ad_2 oldAd, Ad_2 newAd)
    {
        this.oldAd = oldAd;
        this.newAd = newAd;
    }

    @Override
    public Ad_2 apply(Ad_2 ad)
    {
        return ad == oldAd ? newAd : ad;
    }
}
