// Stand-in for Firebase Performance's trace message (Firebase), under the name the code writes, which only
// other kinds of app.pipeline.TaskRunnable use: only the members they call, no behaviour.
package perfmetrics;

import com.google.protobuf.GeneratedMessageLite;

public final class TraceMetric extends GeneratedMessageLite<TraceMetric, TraceMetric.Builder> {
    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return null;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TraceMetric, Builder> {
        private Builder(TraceMetric defaultInstance) {
            super(defaultInstance);
        }
    }
}
