/*
 * Forcibly terminates the given process and discards the process reference the call returns.
 */
package app.compat;

public final class ProcessKiller {
    public static void destroyProcess(Process process) {
        process.destroyForcibly();
    }
}
