/*
 * Binds two captured objects to three callback interfaces, and each interface reads them as
 * different types. A wrapper parse result goes with two lists to WrapperParser.g. An analytics
 * event pairs an event time and a cue group with each listener. A future attacher wires an audio
 * source helper and its listener to a completion handle. Which method is called decides the casts,
 * so an instance built for one role throws ClassCastException if it is used in another.
 */
package app.callbacks3;

import recording.CompletionCallback;
import recording.SourceHelper;

import audio.CallbackTask;

import executors.TaskExecutor;

import futures.FutureAdapter;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import io.bidmachine.media3.common.text.CueGroup;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.List;

public final class ParseAnalyticsConsumer implements NonNullConsumer, FutureAdapter.Attacher, ListenerSet.Event {

    public final Object first;
    public final Object second;

    public ParseAnalyticsConsumer(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void accept(Object object) {
        WrapperParser.g((List) this.first, (List) this.second, (ParseResult) object);
    }

    @Override
    public Object attachCompleter(FutureAdapter.CompletionHandle completer) {
        SourceHelper sourceHelper = (SourceHelper) this.first;
        SourceHelper.SourceHelperListener sourceHelperListener = (SourceHelper.SourceHelperListener) this.second;
        // One callback object is shared by the audio source task and the encoding listener, and
        // both also hold the same completer, so either path acts on the same handle.
        CompletionCallback callback = new CompletionCallback(sourceHelper, completer);
        androidx.camera.video.internal.audio.a_2 audioSource = sourceHelper.audioSource;
        TaskExecutor executor = sourceHelper.executor;
        SourceHelper.AudioSourceCallback audioSourceCallback = new SourceHelper.AudioSourceCallback(sourceHelper, callback);
        audioSource.a.execute(new CallbackTask(audioSource, executor, audioSourceCallback, 0));
        // The listener is registered on the helper's executor, the same executor the audio source
        // task was given above.
        sourceHelper.stateSource.addListener(new SourceHelper.EncodingListener(sourceHelper, completer, callback, sourceHelperListener), executor);
        // Returns a fixed label string, not a result; the completer is reached only through the
        // callbacks built above.
        return "audioEncodingFuture";
    }

    @Override
    public void invoke(Object obj) {
        DefaultAnalyticsCollector.p((AnalyticsListener.EventTime) this.first, (CueGroup) this.second, (AnalyticsListener) obj);
    }
}
