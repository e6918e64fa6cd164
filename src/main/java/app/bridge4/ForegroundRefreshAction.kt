package app.bridge4

import android.os.SystemClock
import app.callbacks2.LabelFormatter
import app.logging.Logger

class ForegroundRefreshAction(val owner: ForegroundHelper) : (Long) -> Unit {
    public override fun invoke(tick: Long) {
        val now = SystemClock.elapsedRealtime()
        // Time since the last mark. The mark itself is not moved here.
        val diff = now - owner.lastElapsed.get()
        Logger.tag("FgHelper").debug(LabelFormatter.format(diff, "refresh: "))
        // Under a minute the time is only stored; otherwise it is reported.
        if (diff < 60000L) {
            // Overwrites rather than adds, because diff already spans the whole time since the
            // mark.
            owner.storage.value.totalDurationFgEvent = diff
        } else {
            // This reports now minus the mark and moves the mark to now.
            owner.updateDuration(now)
        }
    }
}
