/*
 * Gives four interfaces one shared pair of stored objects, and each casts them to its own types.
 * createSelections builds one Selection per track group. accept hands two lists and a ParseResult
 * to InLineParser.m. execute sends the stored request through the session's client. invoke
 * forwards an analytics event time, track-selection parameters and the listener to
 * DefaultAnalyticsCollector.q.
 */
package app.callbacks2;

import compare.TrackSelectionHelper;

import media.MediaTrackGroups;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.media3.common.TrackSelectionParameters;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.List;

public final class MultiDispatchAction implements NonNullConsumer, TrackSelectionHelper.TrackGroupTable.GroupCallback, runner.TaskRunner.TaskCallback, ListenerSet.Event {
    public final Object context;
    public final Object value;

    public MultiDispatchAction(Object context, Object value) {
        this.context = context;
        this.value = value;
    }

    @Override
    public final com.google.common.collect.n_2 createSelections(int rendererIndex, MediaTrackGroups mediaTrackGroups, int[] supports) {
        com.google.common.collect.g_2.b ignored = com.google.common.collect.g_2.c;
        com.google.common.collect.g_2.a_2 builder = new com.google.common.collect.g_2.a_2();
        // There is one Selection per group index, paired with supports at the same index. With 3
        // groups, supports[0], supports[1] and supports[2] are used, so a shorter supports array
        // throws ArrayIndexOutOfBoundsException.
        for (int index = 0; index < mediaTrackGroups.length; ++index) {
            builder.c(new TrackSelectionHelper.Selection(rendererIndex, mediaTrackGroups, index, (TrackSelectionHelper.Parameters)this.context, supports[index], (String)this.value));
        }
        return builder.i();
    }

    @Override
    public final void accept(Object object) {
        InLineParser.m((List)this.context, (List)this.value, (ParseResult)object);
    }

    @Override
    public final Object execute() {
        // Runs synchronously on the calling thread and returns whatever send returns.
        return ((session.RequestSession)this.context).client.send((requests.QueryRequest)this.value);
    }

    @Override
    public final void invoke(Object object) {
        // The listener arrives as the event argument, while the event time and parameters come
        // from the stored fields.
        DefaultAnalyticsCollector.q((AnalyticsListener.EventTime)this.context, (TrackSelectionParameters)this.value, (AnalyticsListener)object);
    }
}
