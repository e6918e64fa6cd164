/*
 * Pairs a target with an int value and runs one of two calls with them. Kind 0 goes to one helper
 * and every other kind to the image picker delegate, each receiving the value unchanged.
 */
package app.dispatch;

import com.inmobi.media.w5_2;

import io.flutter.plugins.imagepicker.ImagePickerDelegate;

/** Runs the callback selected by {@code kind} with the stored target and value. */
public final class ViewTask implements Runnable {
    public final int kind; public final Object target; public final int value;

    public ViewTask(Object target, int value, int kind) {
        this.kind = kind; this.target = target; this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                w5_2.a((w5_2) target, value);
                return;
            default:
                ImagePickerDelegate.b((ImagePickerDelegate) target, value);
                return;
        }
    }
}
