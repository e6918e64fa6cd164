/*
 * Holds one target object and an integer kind, and on run casts the target to the type that kind
 * implies and performs one action on it. Kinds 0 to 2 pass the target to static methods on other
 * classes. Kind 3 grabs a frame from a cached video file, blurs it and posts a follow-up to the UI
 * thread. Every other kind updates a HandlerPool.Slot and may run its task.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.inmobi.media.Ba_2;
import com.inmobi.media.w1_2;
import com.tp.adx.sdk.ui.InnerActivity;
import com.tp.adx.sdk.util.BitmapUtil;
import com.tp.vast.VastVideoConfig;

import workers.HandlerPool;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run; any value other than 0 to 3 reaches the Slot branch, so it must
     * come with a Slot target or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: // target = com.inmobi.media.Ba_2
                Ba_2.a((Ba_2) target);
                break;
            case 1: // target = com.inmobi.media.w1_2
                w1_2.g((w1_2) target);
                break;
            case 2: // target = com.applovin.impl.sdk.l_2
                com.applovin.impl.sdk.l_2.b((com.applovin.impl.sdk.l_2) target);
                break;
            case 3: { // target = com.tp.adx.sdk.ui.InnerActivity
                InnerActivity activity = (InnerActivity) target;
                try {
                    if (activity.isFinishing()) {
                        break;
                    }
                    // With no config the path is empty, so no retriever is created, bitmap stays
                    // null and the branch ends without touching b0.
                    VastVideoConfig vastVideoConfig = activity.c;
                    String diskMediaFileUrl = vastVideoConfig != null ? vastVideoConfig.getDiskMediaFileUrl() : "";
                    Bitmap bitmap = null;
                    if (!TextUtils.isEmpty(diskMediaFileUrl)) {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            retriever.setDataSource(diskMediaFileUrl);
                            bitmap = retriever.getFrameAtTime();
                        } finally {
                            retriever.release();
                        }
                    }
                    // The blur result is stored into b0 before the null check, so b0 is written
                    // whenever a frame was found, even if blurring returns null; the UI follow-up
                    // is posted only for a non-null result.
                    if (bitmap == null || (activity.b0 = BitmapUtil.blurBitmap(activity, bitmap)) == null) {
                        break;
                    }
                    activity.runOnUiThread(new MiscTaskRunnable(activity, 2));
                } catch (Throwable th2) {
                    // Any failure, such as an unreadable media path, is printed and swallowed so
                    // it never escapes run.
                    th2.printStackTrace();
                }
                break;
            }
            default: { // target = HandlerPool.Slot
                HandlerPool.Slot slot = (HandlerPool.Slot) target;
                slot.outer.update();
                // update runs every time; arm and then the slot's task run only when ready is
                // non-null.
                if (slot.ready != null) {
                    slot.arm();
                    slot.task.run();
                }
                break;
            }
        }
    }
}
