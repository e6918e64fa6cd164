/*
 * No-argument Kotlin function with three actions chosen by kind. Kind 0 returns d8_2.p applied to
 * the target. Kind 1 combines the renderer's isLoaded stream with its mutable stream e through an
 * e_2$a combiner and converts the result with Streams.toState. Other kinds send the linear
 * renderer tracker's pending URL list through c.a together with the renderer's A and j values,
 * then return Unit.
 */
package wrappers;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e_2$a;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.g_2;
import com.ogury.ad.internal.d8_2;

import flow.CombinedStream;
import flow.MutableStateStream;
import flow.SharingPolicy;
import flow.StateStream;
import flow.Streams;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadAction
implements Function0 {
    public final int kind;
    public final Object target;

    public LoadAction(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                g_2 linearRenderer = (g_2)this.target;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.b tracker = linearRenderer.r;
                Integer n = linearRenderer.A;
                String string = linearRenderer.j;
                List<String> list = tracker.a;
                // Because a is cleared only after c.a returns, later calls skip the send, while an
                // exception from c.a leaves the list set.
                if (list != null) {
                    // Fires the pending URLs once, then forgets them.
                    tracker.c.a(list, null, n, string);
                    tracker.a = null;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                e_2 renderer = (e_2)this.target;
                StateStream loaded = renderer.isLoaded();
                MutableStateStream state = renderer.e;
                e_2$a combiner = new e_2$a(3, null);
                // A new CombinedStream is built on every call and passed to Streams.toState with
                // the renderer's field a, SharingPolicy.Defaults.DEFAULT and Boolean.FALSE.
                return Streams.toState(new CombinedStream(loaded, state, combiner), renderer.a, SharingPolicy.Defaults.DEFAULT, Boolean.FALSE);
            }
            // Case 0 falls out of the switch to the final return.
            case 0: 
        }
        return d8_2.p((d8_2)this.target);
    }
}
