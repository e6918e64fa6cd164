/*
 * Holds one shared instance, created lazily under a lock by the AndroidLogger constructor.
 */
package app.perf;

/**
 * Shared instance used by {@link AndroidLogger}.
 */
public final class InstanceHolder {

    public static InstanceHolder instance = null;
}
