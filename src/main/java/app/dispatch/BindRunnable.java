/*
 * A Runnable that carries a target and two extra arguments and dispatches to one of three
 * three-operand static calls, chosen by kind. Each case casts the operands to the types its call
 * needs. Kind 1 passes a bitmap and an image view, and any value other than 0 or 1 passes a String
 * and a Consumer to the repository.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.impl.sdk.k_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.inmobi.media.yd_2;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;

public final class BindRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final Object arg2;

    public BindRunnable(Object target, Object arg, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        // arg and arg2 have no fixed types; each case casts them, so a wrong pairing only fails
        // when run executes.
        this.arg = arg;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                com.inmobi.media.i2_2.a((com.inmobi.media.i2_2) target, (ViewGroup) arg, (yd_2) arg2);
                break;
            case 1:
                ImageViewUtils.g((k_2) target, (Bitmap) arg, (ImageView) arg2);
                break;
            default:
                SmaatoSdkRepository.h((SmaatoSdkRepository) target, (String) arg, (Consumer) arg2);
                break;
        }
    }
}
