/*
 * Rebuilds its owning camera session when the source notifies it, using the session id, tag and
 * configs captured at construction. Only if the session still has a device does it reset the
 * session, build and apply a new config, refresh session state, then refresh each registered
 * listener in turn.
 */
package app.dispatch6;

import app.dispatch.SessionListener;
import util.TraceLog;

import androidx.camera.core.impl.w_2;
import androidx.camera.core.impl.x_2;
import androidx.camera.core.impl.z_2;

import java.util.HashSet;
import java.util.Iterator;

public final class SessionRefreshCallback implements w_2.d_2 {
	public final CameraSession owner;
	public final String sessionId;
	public final String tag;
	public final z_2 config;
	public final x_2 primaryConfig;
	public final x_2 secondaryConfig;

	public SessionRefreshCallback(CameraSession owner, String sessionId, String tag, z_2 config, x_2 primaryConfig, x_2 secondaryConfig) {
		this.owner = owner;
		this.sessionId = sessionId;
		this.tag = tag;
		this.config = config;
		this.primaryConfig = primaryConfig;
		this.secondaryConfig = secondaryConfig;
	}

	@Override
	public final void a(w_2 source) {
		CameraSession session = owner;
		// If the session has no device, the callback does nothing at all.
		if(session.getDevice() != null) {
			// The reset comes before the new config is built and applied.
			session.resetSession();
			x_2 primary = this.primaryConfig;
			x_2 secondary = this.secondaryConfig;
			session.applyConfig(session.buildConfig(this.sessionId, this.tag, this.config, primary, secondary));
			session.refreshState();
			ListenerRegistry registry = session.listenerRegistry;
			TraceLog.mark();
			// The cast throws if listeners is not a HashSet. Iteration order over a HashSet is
			// unspecified, so listeners are refreshed in no fixed order.
			Iterator<SessionListener> iterator = ((HashSet<SessionListener>)registry.listeners).iterator();
			while(iterator.hasNext()) {
				SessionListener listener = iterator.next();
				registry.refresh(listener);
			}
		}
	}
}
