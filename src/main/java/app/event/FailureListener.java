/*
 * Callback that receives the exception, possibly null, from a failed operation.
 */
package app.event;

import androidx.annotation.Nullable;

public interface FailureListener {
    void onFailure(@Nullable Exception exc);
}
