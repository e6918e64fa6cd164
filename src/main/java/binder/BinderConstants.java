/*
 * Defines NO_FLAGS, a zero int constant set in a static initializer.
 */
package binder;

public final class BinderConstants {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        BinderConstants.class.getClassLoader();
    }
}
