/*
 * Holds two objects and implements three callback interfaces, each of which casts the pair to
 * different types. a() passes them to g0_2.a, construct() calls a() on the first as d_2, and
 * invoke passes them with the listener to DefaultAnalyticsCollector.o0. Only the method whose
 * casts match what the constructor received can run without a ClassCastException.
 */
package app.task;

import com.chartboost.sdk.impl.g0_2;
import com.chartboost.sdk.impl.wb;
import com.chartboost.sdk.impl.y1_2;
import com.google.gson.d_2;

import factory.ObjectConstructor;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class EventCallback implements wb.b, ObjectConstructor, ListenerSet.Event {
    public final Object first;
    public final Object second;

    public EventCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void a() {
        g0_2.a((g0_2) this.first, (y1_2) this.second);
    }

    @Override
    public Object construct() {
        return ((d_2) this.first).a();
    }

    @Override
    public void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        DefaultAnalyticsCollector.o0((AnalyticsListener.EventTime) this.first, (Player.Commands) this.second, analyticsListener);
    }
}
