/*
 * Exposes a source's state and error LiveData, its item count, config and indexed items;
 * getDefaultIndex returns -1 unless it is overridden.
 */
package app.dispatch;

import androidx.lifecycle.LiveData;

public interface StateSource {

    LiveData<SourceState> getStates();

    LiveData<SourceError> getErrors();

    int getCount();

    SourceConfig getConfig();

    default int getDefaultIndex() {
        return -1;
    }

    int getItemAt(int index);
}
