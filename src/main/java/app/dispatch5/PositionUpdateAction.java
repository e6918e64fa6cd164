/*
 * Polls the player's current position on each repeat and forwards it only when it has changed
 * since the last poll.
 */
package app.dispatch5;

import com.smaato.sdk.video.utils.RepeatableAction;

public final class PositionUpdateAction implements RepeatableAction.Listener {
	public final com.smaato.sdk.video.vast.vastplayer.b player;
	
	public PositionUpdateAction(com.smaato.sdk.video.vast.vastplayer.b player) {
		this.player = player;
	}
	
	@Override
	public final void doAction() {
		com.smaato.sdk.video.vast.vastplayer.b player = this.player;
		long currentPositionMillis = player.a.getCurrentPositionMillis();
		// With h at 1500, a read of 1500 does nothing; a read of 1750 stores 1750 in h and calls
		// a(1750).
		if (currentPositionMillis != player.h) {
			player.h = currentPositionMillis;
			player.a(currentPositionMillis);
		}
	}
}
