/*
 * Wraps a remote IBinder so it can be passed where an IInterface is expected; asBinder returns the
 * wrapped binder unchanged.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;

public class BinderProxy implements IInterface {
    public final IBinder binder;

    public BinderProxy(IBinder iBinder) {
        binder = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return binder;
    }
}
