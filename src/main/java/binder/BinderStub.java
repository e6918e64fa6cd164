/*
 * A Binder that is also an IInterface, declaring nothing itself.
 */
package binder;

import android.os.Binder;
import android.os.IInterface;

public class BinderStub extends Binder implements IInterface {
}
