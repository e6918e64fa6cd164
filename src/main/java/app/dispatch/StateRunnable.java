/*
 * Runs one of four state-related actions on a single target, chosen by kind. Kinds 0 to 2 pass the
 * target to static helpers. Any other kind asks a CameraController to release itself, acting
 * according to its current state.
 */
package app.dispatch;

import camera.CameraController;

import com.inmobi.media.y5_2;
import com.tradplus.ads.mgr.interstitial.InterstitialMgr;

public final class StateRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public StateRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                com.inmobi.media.h1_2.a((com.inmobi.media.h1_2) target);
                break;
            case 1:
                y5_2.x((y5_2) target);
                break;
            case 2:
                InterstitialMgr.a((InterstitialMgr) target);
                break;
            default: {
                CameraController player = (CameraController) target;
                // Branches on the state's ordinal. Ordinals 0, 1, 2 and 7 release at once; 3 to 5
                // set PENDING_RELEASE; 6 and 8 do nothing; any other ordinal throws. Because this
                // relies on ordinal positions, reordering the State enum changes which branch each
                // state takes.
                switch (player.state.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                    case 7:
                        player.releaseNow();
                        break;
                    case 3:
                    case 4:
                    case 5:
                        player.setState(CameraController.State.PENDING_RELEASE);
                        break;
                    case 6:
                    case 8:
                        break;
                    default:
                        throw new IllegalStateException("Unknown state: " + player.state);
                }
                break;
            }
        }
    }
}
