/*
 * Library-group interface whose nested callback receives two int values whenever they change.
 */
package app.listener;

import base.BaseInterface;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ValueChangeListener extends BaseInterface {

    interface ValueCallback {
        void onValuesChanged(int first, int second);
    }
}
