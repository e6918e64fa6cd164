/*
 * Wraps a fresh Android ArrayMap in the ArrayMapBase holder through a static factory method.
 */
package app.async;

import android.util.ArrayMap;

public final class ArrayMapHolder extends ArrayMapBase {
    public static ArrayMapHolder create() {
        return new ArrayMapHolder(new ArrayMap());
    }

    public ArrayMapHolder(ArrayMap arrayMap) {
        super(arrayMap);
    }
}
