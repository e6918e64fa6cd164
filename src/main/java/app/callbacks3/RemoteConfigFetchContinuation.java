/*
 * Records the outcome of a remote config fetch in persisted metadata and passes the same task on
 * unchanged, so later continuations still see its result or error. The two fields mean different
 * things per interface: a fetch handler and fetch time for then, two lists for the companion parse
 * callback, and an analytics collector and player for the iteration-finished event.
 */
package app.callbacks3;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.media3.common.FlagSet;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.Date;
import java.util.List;

public final class RemoteConfigFetchContinuation
		implements NonNullConsumer, Continuation, ListenerSet.IterationFinishedEvent {

	public final Object first;
	public final Object second;

	public RemoteConfigFetchContinuation(Object first, Object second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public void accept(Object parseResult) {
		ParseResult parseResult2 = (ParseResult) parseResult;
		CompanionParser.f(
				(List) this.first,
				(List) this.second,
				parseResult2
		);
	}

	@Override
	public Object then(Task task) {
		ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) first;
		Date date = (Date) second;
		configFetchHandler.getClass();
		// A successful fetch stores status -1 with the fetch time in milliseconds. Failures leave
		// the stored fetch time as it was.
		if (task.isSuccessful()) {
			final ConfigMetadataClient configMetadataClient = configFetchHandler.h;
			// Each edit holds the metadata client's lock, so status writes from different threads
			// do not interleave.
			synchronized (configMetadataClient.b) {
				configMetadataClient.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
			}
		} else if (task.getException() == null) {
			// A failed task with no exception, such as a cancelled one, leaves the stored status
			// untouched.
			;
		} else if (task.getException() instanceof FirebaseRemoteConfigFetchThrottledException) {
			// Throttling is stored as status 2. Other failures that carry an exception fall to the
			// last branch and store status 1.
			final ConfigMetadataClient configMetadataClient = configFetchHandler.h;
			synchronized (configMetadataClient.b) {
				configMetadataClient.a.edit().putInt("last_fetch_status", 2).apply();
			}
		} else {
			final ConfigMetadataClient configMetadataClient = configFetchHandler.h;
			synchronized (configMetadataClient.b) {
				configMetadataClient.a.edit().putInt("last_fetch_status", 1).apply();
			}
		}
		return task;
	}

	@Override
	public void invoke(Object obj, FlagSet flagSet) {
		AnalyticsListener analyticsListener = (AnalyticsListener) obj;
		DefaultAnalyticsCollector.c0(
				(DefaultAnalyticsCollector) first,
				(Player) second,
				analyticsListener,
				flagSet
		);
	}
}
