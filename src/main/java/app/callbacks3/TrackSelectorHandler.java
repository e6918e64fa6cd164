/*
 * Bundles two objects behind four interfaces, with each method reading them as different types:
 * v6_2 and j_2 for a, two lists for inline VAST parsing, parameters and a String for track info
 * creation, and an AdRequest with a LazyValue for get.
 */
package app.callbacks3;

import com.applovin.impl.d2_2;
import com.applovin.impl.j2_2;
import com.applovin.impl.k2_2;
import com.applovin.impl.v6_2;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.AdRequest;
import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

public final class TrackSelectorHandler implements NonNullConsumer, k2_2.a_2, LazyValue, DefaultTrackSelector.TrackInfo.Factory {
    public final Object first;
    public final Object second;
    public TrackSelectorHandler(Object first, Object second) { this.first = first; this.second = second; }
    public void a (d2_2 d, j2_2 o) { v6_2.a((v6_2)first, (com.applovin.impl.sdk.j_2)second, d, o); } 
    public void accept(Object o) { InLineParser.j((java.util.List)first, (java.util.List)second, (ParseResult)o); }
    /**
     * Returns the list built by DefaultTrackSelector.a, with the renderer count, track group and
     * supported-type array passed on unchanged after the two fields.
     */
    public List create (int mappedRendererCount, TrackGroup group, int[] supportedTrackTypes) { return DefaultTrackSelector.a((DefaultTrackSelector.Parameters)first, (String)second, mappedRendererCount, group, supportedTrackTypes); }
    public Object get () { return AdRequest.g((AdRequest)first, (LazyValue)second); } 
}
