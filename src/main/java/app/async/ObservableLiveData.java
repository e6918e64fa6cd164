/*
 * Bridges a MutableLiveData holding wrapped results to ObservableSource observers that each run on
 * their own executor. Every registration creates a fresh wrapper with an active flag, stores it in
 * a map keyed by the observer, and posts the LiveData hookup to the main looper. When the LiveData
 * changes, the wrapper queues a CallbackTask of kind 0 on the observer's executor, and that task
 * delivers the value only if the flag is still set. Re-registering or removing an observer clears
 * its old wrapper's flag under the map lock, so values already queued for that wrapper are
 * dropped.
 */
package app.async;

import androidx.annotation.GuardedBy;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ObservableLiveData<T> implements ObservableSource<T> {
    public final MutableLiveData<Result<T>> liveData = new MutableLiveData<>();

    @GuardedBy("mObservers")
    public final HashMap observers = new HashMap<>();

    @Override
    public final void observe(Executor executor, ObservableSource.ValueObserver<? super T> observer) {
        synchronized (observers) {
            // Looking up, replacing and storing the wrapper all happen under one lock, so two
            // concurrent calls for the same observer leave exactly one active wrapper in the map.
            ObservableLiveData.ObserverWrapper previous = (ObservableLiveData.ObserverWrapper) observers.get(observer);
            // A re-registered observer stops receiving values through its old wrapper.
            if (previous != null) {
                previous.active.set(false);
            }
            ObservableLiveData.ObserverWrapper wrapper = new ObservableLiveData.ObserverWrapper<>(executor, observer);
            observers.put(observer, wrapper);
            // Both the old and new wrapper are handed to the main thread, since the map change
            // above has already been made under the lock.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new ObserveTask(this, previous, wrapper, 0));
            return;
        }
    }

    @Override
    public final void removeObserver(ObservableSource.ValueObserver<? super T> observer) {
        synchronized (observers) {
            // Removing an unknown observer does nothing; no task is posted.
            ObservableLiveData.ObserverWrapper previous = (ObservableLiveData.ObserverWrapper) observers.remove(observer);
            if (previous != null) {
                previous.active.set(false);
                // The flag is cleared before posting, so values queued between this call and the
                // main-thread task are already suppressed.
                new android.os.Handler(android.os.Looper.getMainLooper()).post(new RemoveTask(0, this, previous));
            }
        }
    }

    @Override
    public final app.flow.Flow<T> asFlow() {
        // A future is completed from the current value; DispatchTask kind 0 shows that a missing
        // value completes it with an IllegalStateException.
        return app.adapter.FutureAdapter.getFuture(new AsFlowTask(this, 0));
    }

    public static final class ObserverWrapper<T> implements Observer {
        public final AtomicBoolean active = new AtomicBoolean(true);
        public final Executor executor;
        public final ObservableSource.ValueObserver<? super T> observer;

        public ObserverWrapper(Executor executor, ObservableSource.ValueObserver<? super T> observer) {
            this.executor = executor;
            this.observer = observer;
        }

        @Override
        public final void onChanged(Object o) {
            Result result = (Result) o;
            CallbackTask task = new CallbackTask(0, this, result);
            executor.execute(task);
        }
    }

    public static final class Result<T> {
        public final VastRenderDefaults.Value value;

        public Result(VastRenderDefaults.Value value) {
            this.value = value;
        }

        @Override
        public final String toString() {
            // A value printing as X gives [Result: <Value: X>].
            String s = "Value: " + value;
            return "[Result: <" + s + ">]";
        }
    }
}
