/*
 * Captures either an ad embedding call or a controller swap. Each constructor fixes kind so that
 * run() knows how to cast the three stored objects and use the flag. The shared flag carries
 * sendTsImmediately for kind 0 and the new enabled value for kind 1.
 */
package app.dispatch;

import com.inmobi.media.J1_2;
import com.inmobi.media.L4_2;

import app.dispatch2.StateListener;
import app.pipeline.ViewController;

import source.SourceHelper;

/**
 * Runnable with two modes, chosen by the constructor used: kind 0 forwards its
 * captures to {@code f2_2.a}, kind 1 installs a new controller and listener on a
 * {@link SourceHelper}.
 */
public final class DualModeRunnable implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    /**
     * v is stored in second and h in third; run() passes them back in that order after the flag.
     */
    public DualModeRunnable(String embeddingType, boolean sendTsImmediately,
                            L4_2 v, J1_2 h) {
        this.kind = 0;
        this.first = embeddingType;
        this.second = v;
        this.third = h;
        this.flag = sendTsImmediately;
    }

    public DualModeRunnable(SourceHelper helper,
            ViewController controller,
                            StateListener listener,
                            boolean toBg) {
        this.kind = 1;
        this.first = helper;
        this.second = controller;
        this.third = listener;
        this.flag = toBg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                com.inmobi.media.f2_2.a(
                        (String) first,
                        flag,
                        (L4_2) second,
                        (J1_2) third);
                return;
            // Any kind other than 0 takes this branch, and only the second constructor sets kind
            // 1.
            default: {
                SourceHelper helper = (SourceHelper) first;
                ViewController controller = (ViewController) second;
                StateListener listener = (StateListener) third;

                // Finish the previous controller before replacing it.
                if (helper.controller != null && !helper.controller.isCompleted()) {
                    helper.controller.complete();
                }
                // The helper's fields are updated before attach runs, and a null previous
                // controller is simply replaced without a complete() call.
                helper.enabled = flag;
                helper.controller = controller;
                helper.listener = listener;
                helper.attach(controller, listener, true);
            }
        }
    }
}
