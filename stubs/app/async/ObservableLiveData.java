// Stand-in for the program's own class ObservableLiveData, whose file stays out of the build (it needs
// androidx live data); only other kinds of app.async.DispatchTask use it: only the members they call, no
// behaviour.
package app.async;

public class ObservableLiveData {
    public Value liveData;

    public interface Value {
        Object getValue();
    }

    public static class Result {
        public Object value;
    }
}
