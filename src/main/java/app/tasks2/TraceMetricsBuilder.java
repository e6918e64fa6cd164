/*
 * Turns one Trace into a TraceMetric. It copies the trace's name, start and duration, counters,
 * custom attributes and sessions into a fresh builder. Subtraces are converted by recursing with a
 * new instance per child, so the result mirrors the nested trace structure.
 */
package app.tasks2;

import perfmetrics.PerfSessionInfo;
import perfmetrics.TraceMetric;

import androidx.annotation.NonNull;

import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Converts a trace, with its counters, subtraces, attributes and sessions, into a metric.
 */
public final class TraceMetricsBuilder
{
    public final Trace trace;

    public TraceMetricsBuilder(@NonNull Trace trace)
    {
        this.trace = trace;
    }

    public final TraceMetric toMetric()
    {
        TraceMetric.Builder builder = TraceMetric.newBuilder();
        builder.setName(this.trace.e);
        builder.setStartTime(this.trace.l.b);
        // The duration is measured from l up to m.
        builder.setDuration(this.trace.l.b(this.trace.m));
        // Counter values are read through c.get() when toMetric runs, not when the builder is
        // constructed.
        for (Counter counter : this.trace.f.values()) {
            builder.putCounter(counter.c.get(), counter.b);
        }

        if (!this.trace.i.isEmpty()) {
            for (Trace trace : this.trace.i) {
                // The recursion goes as deep as the subtraces are nested.
                builder.addSubtrace((new TraceMetricsBuilder(trace)).toMetric());
            }
        }

        builder.putAllCustomAttributes(this.trace.getAttributes());
        List<PerfSession> sessions;
        // The session list is copied while its lock is held, so other code that locks h cannot
        // change it during the loop. Null entries are dropped, and the copy is made read-only.
        synchronized (this.trace.h) {
            List<PerfSession> leastList = new ArrayList<>();
            for (PerfSession perfSession : this.trace.h) {
                if (perfSession != null) {
                    leastList.add(perfSession);
                }
            }
            sessions = Collections.unmodifiableList(leastList);
        }
        // When PerfSession.b returns null, no sessions are added and the metric is built without
        // them.
        PerfSessionInfo[] sessionInfos = PerfSession.b(sessions);
        if (sessionInfos != null) {
            builder.addAllPerfSessions(Arrays.asList(sessionInfos));
        }

        return builder.build();
    }
}
