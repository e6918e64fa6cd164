/*
 * Gives three callback roles to one pair of objects, casting them differently in each. accept
 * hands two lists and the ParseResult to InLineParser.e. create passes track-selection Parameters,
 * a String and the renderer details to DefaultTrackSelector.a. The initialization listener
 * forwards the mediation adapter, its completion listener and the status to
 * MolocoMediationAdapter.g.
 */
package app.callbacks2;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapters.MolocoMediationAdapter;
import com.moloco.sdk.publisher.MolocoInitStatus;
import com.moloco.sdk.publisher.MolocoInitializationListener;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.List;

public final class MolocoInitCallback implements NonNullConsumer, MolocoInitializationListener, DefaultTrackSelector.TrackInfo.Factory {
    /**
     * The runtime type must match whichever interface is called. Otherwise the cast throws
     * ClassCastException.
     */
    public final Object first;
    public final Object second;

    public MolocoInitCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object object) {
        InLineParser.e((List)this.first, (List)this.second, (ParseResult)object);
    }

    @Override
    public final List create(int rendererIndex, TrackGroup trackGroup, int[] supports) {
        // The supports array is passed through untouched. This factory only adds the stored
        // parameters and string.
        return DefaultTrackSelector.a((DefaultTrackSelector.Parameters)this.first, (String)this.second, rendererIndex, trackGroup, supports);
    }

    @Override
    public final void onMolocoInitializationStatus(MolocoInitStatus molocoInitStatus) {
        // The status is forwarded as received, with no filtering, on every notification.
        MolocoMediationAdapter.g((MolocoMediationAdapter) this.first, (MaxAdapter.OnCompletionListener) this.second, molocoInitStatus);
    }
}
