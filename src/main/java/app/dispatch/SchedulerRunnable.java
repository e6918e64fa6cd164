/*
 * Runs work chosen by kind alone, with no captured target: kind 0 calls k3_2.O(), and any other
 * value takes the receiver branch.
 */
package app.dispatch;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.inmobi.media.k3_2;

public final class SchedulerRunnable implements Runnable {

    public final int kind;

    public SchedulerRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                k3_2.O();
                break;
            default: // only reads the receiver's static field
                int size = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
        }
    }
}
