/*
 * Holds two objects and uses them to pass a set of events to a listener. What the pair must hold
 * depends on which interface method runs. Each method wraps the events together with the source's
 * e field before calling the listener.
 */
package app.media;

import C2.b;
import C2.b0_2;

public final class ObjectPair implements x2.j_2.b, U7.m_2.b {

    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * first must be a b0_2 and second a u2.p_2, or the casts throw.
     */
    @Override
    public void d(Object listener, u2.j_2 events) {
        b0_2 source = (b0_2) this.first;
        u2.p_2 player = (u2.p_2) this.second;
        ((b) listener).e(player, new b.b_2(events, source.e));
    }

    /**
     * Here first must be an i7.e_2 and second a com.google.android.exoplayer2.v_2.
     */
    @Override
    public void a(Object listener, U7.i_2 events) {
        i7.e_2 source = (i7.e_2) this.first;
        com.google.android.exoplayer2.v_2 player = (com.google.android.exoplayer2.v_2) this.second;
        ((i7.b) listener).f(player, new i7.b.b_2(events, source.e));
    }
}
