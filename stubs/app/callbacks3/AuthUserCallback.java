// Stand-in for the program's own merged class AuthUserCallback, whose file stays out of the build (its
// other kinds need ad SDK and Firebase internals), which only other kinds of app.plugin.DispatchTask use:
// only the members they call, no behaviour.
package app.callbacks3;

public final class AuthUserCallback {
    public AuthUserCallback(Object user, Object result) {
    }
}
