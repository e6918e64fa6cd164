/*
 * One-argument Kotlin function bound to a target, with kind choosing the action. Kind 0 returns
 * s6_2.a applied to the target, cast to s6_2, and to the argument, cast to z7_2.e_2. Other kinds
 * hand the argument, cast to e_2.a_2, to the target as a StreamEventSink and return Unit.
 */
package wrappers;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.e_2;
import com.ogury.ad.internal.s6_2;
import com.ogury.ad.internal.z7_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import playback.StreamEventSink;

public final class EventConsumer
implements Function1 {
    public final int kind;
    public final Object target;

    public EventConsumer(Object object, int n) {
        // The target's runtime type must match the kind, because each branch casts it differently.
        this.kind = n;
        this.target = object;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                e_2.a_2 event = (e_2.a_2)object;
                ((StreamEventSink)this.target).accept(event);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        return s6_2.a((s6_2)this.target, (z7_2.e_2)object);
    }
}
