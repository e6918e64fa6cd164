// Stand-in for Firebase Performance's process state (Firebase), under the name the code writes, which only
// other kinds of app.pipeline.TaskRunnable use: only the members they call, no behaviour.
package perfmetrics;

public enum ApplicationProcessState {
    FOREGROUND_BACKGROUND
}
