/*
 * Defers one of four two-object calls. Two forward to helpers, one hands a postview bitmap to a
 * capture request's callback, and the last copies a request entry's pair of values into request
 * info.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import capture.CaptureRequest;

import com.inmobi.media.M5_2;
import com.inmobi.media.o1_2;

import requests.RequestEntry;
import requests.RequestInfo;

/** Runs the callback selected by {@code kind} with the stored objects. */
public final class ImageTask implements Runnable {
    public final int kind; public final Object target; public final Object argument;

    public ImageTask(int kind, Object target, Object argument) {
        this.kind = kind; this.target = target; this.argument = argument;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                M5_2.a((M5_2) target, (com.inmobi.media.P1_2) argument);
                return;
            case 1:
                o1_2.a((o1_2) target, (RelativeLayout) argument);
                return;
            case 2:
                {
                    CaptureRequest request = (CaptureRequest) target;
                    Bitmap bitmap = (Bitmap) argument;
                    if (request.getCallback() != null) {
                        request.getCallback().onPostviewBitmapAvailable(bitmap);
                    } else {
                        // With no callback registered, the request's fallback runs instead, and
                        // the bitmap is not delivered on this path.
                        request.fallback();
                    }
                    return;
                }
            default:
                {
                    RequestInfo info = (RequestInfo) target;
                    RequestEntry entry = (RequestEntry) argument;
                    // The entry's first and second values go into update in that order, so the
                    // entry's layout must match update's parameter order.
                    info.update(entry.first, entry.second);
                    return;
                }
        }
    }
}
