/*
 * Copies the four zoom values of any zoom info into a new immutable snapshot.
 */
package zoom;

import app.core.ZoomInfo;

public abstract class ZoomState implements ZoomInfo {

	public static ImmutableZoomState from(final ZoomInfo zoomState) {
		return new ImmutableZoomState(
				zoomState.getZoomRatio(),
				zoomState.getMaxZoomRatio(),
				zoomState.getMinZoomRatio(),
				zoomState.getLinearZoom()
		);
	}
}
