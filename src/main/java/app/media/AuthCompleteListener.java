/*
 * Holds two untyped objects and reads them differently depending on the interface in use. When
 * notifying a media listener it treats them as a media event stamp and load data; when a task
 * completes it treats them as an auth result and a Firebase user.
 */
package app.media;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;

import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;

public
final class AuthCompleteListener implements mediautil.Listeners.EventHandler, OnCompleteListener {
	/**
	 * invoke casts this to EventStamp but onComplete casts it to Result, so the constructor
	 * argument must match the role the instance will serve, or a ClassCastException follows.
	 */
	public final Object callback;
	public final Object user;

	public AuthCompleteListener(Object callback, Object user) {
		this.callback = callback;
		this.user = user;
	}

	@Override
	public void invoke(Object obj) {
		MediaEventListener.EventStamp eventStamp = (MediaEventListener.EventStamp) this.callback;
		mediasource.LoadDataInfo loadData = (mediasource.LoadDataInfo) this.user;
		((MediaEventListener) obj).onMediaLoadData(eventStamp, loadData);
	}

	@Override
	public void onComplete(Task task) {
		FlutterFirebaseAuthUser.x(
				(FirebaseUser) this.user,
				(GeneratedAndroidFirebaseAuth.Result) this.callback,
				task
		);
	}
}
