// Stand-in for the program's own class TraceMetric (not in the tree), which only other kinds of app.callbacks.MiscRunnable use:
// only the members they call, no behaviour.
package tracing;

public class TraceMetric {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setName(String name) {
            return this;
        }

        public Builder setClientStartTimeUs(long value) {
            return this;
        }

        public Builder setDurationUs(long value) {
            return this;
        }

        public Builder addSubtrace(TraceMetric subtrace) {
            return this;
        }

        public TraceMetric build() {
            return new TraceMetric();
        }
    }
}
