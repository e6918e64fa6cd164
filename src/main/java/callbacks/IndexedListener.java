/*
 * Declares a library-group-restricted component whose nested callback reports a width and height
 * pair.
 */
package callbacks;

import core.BaseComponent;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface IndexedListener extends BaseComponent {


    interface IntPairListener {

        void onChanged(int width, int height);

    }
}
