package app.async;

import androidx.annotation.GuardedBy;

import future.ResultFuture;
import futureutil.ImmediateResults;
import futureutil.TaskScheduler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An observable value that can be updated to a new value and notifies observers of that
 * change on their executors.
 *
 * <p>The value may also hold an error, which observers receive through {@code onError}.
 *
 * @param <T> type of the data stored by the instance.
 */
public abstract class ObservableValue<T> implements ObservableSource<T> {

    /**
     * The initial value may be an ErrorHolder. In that case fetchData fails, and a new observer
     * receives onError first.
     */
    public ObservableValue(Object initialValue) {
        value = new AtomicReference<>(initialValue);
    }

    /**
     * The caller must hold observerLock. Clearing active stops a queued or looping delivery at its
     * next check, but a value already being handed to the observer may still arrive. Removing an
     * unknown observer does nothing.
     */
    @GuardedBy("mLock")
    public final void removeObserverLocked(Observer<? super T> observer) {
        ObserverWrapper<T> wrapper = observers.remove(observer);
        if (wrapper != null) {
            wrapper.active.set(false);
            observerSet.remove(wrapper);
        }
    }

    @Override
    public final void addObserver(Executor executor,
            Observer<? super T> observer) {
        ObserverWrapper<T> observerWrapper;
        synchronized (observerLock) {
            // Re-adding an observer replaces its old wrapper, so it is never notified twice per
            // change. The fresh wrapper delivers the current value again, because lastValue starts
            // as NO_VALUE.
            removeObserverLocked(observer);
            // Wrap observer in an executor instance.
            observerWrapper = new ObserverWrapper<>(value, executor, observer);
            observers.put(observer, observerWrapper);
            // observerSet is copy-on-write so setValue can iterate it outside the lock while
            // observers are added or removed.
            observerSet.add(observerWrapper);
        }
        // Notify the observer of the latest value upon adding.
        observerWrapper.notifyVersion(0);
    }

    @Override
    public final void removeObserver(Observer<? super T> observer) {
        synchronized (observerLock) {
            removeObserverLocked(observer);
        }
    }

    @Override
    public final ResultFuture<T> fetchData() {
        // The reference is read once, so the future reflects one value even if setValue runs
        // concurrently.
        final Object currValue = value.get();
        if (currValue instanceof ErrorHolder) {
            Throwable throwable =((ErrorHolder) currValue).getError();
            return new ImmediateResults.Failure<>(throwable);
        } else {
            return TaskScheduler.completedFuture((T) currValue);
        }
    }

    /**
     * Use to update the value and notify current observers.
     *
     * @param value value to be updated.
     */
    public final void setValue(Object value) {
        int currVersion;
        Iterator<ObserverWrapper<T>> iterator;
        synchronized (observerLock) {
            // Skip update if value is unchanged.
            if (Objects.equals(this.value.getAndSet(value), value)) {
                return;
            }

            // The version is 0 before any change, so the first update is version 1 and passes
            // every wrapper's check.
            currVersion = ++version;

            // This also covers setValue from another thread during a dispatch: that call only
            // bumps the version, and the thread already dispatching delivers it.
            if (dispatching) {
                // Called recursively. Return to not notify before current observer finished
                // running. Since version has already been updated, version will be checked
                // against once finished running and will be properly notified.
                return;
            } else {
                dispatching = true;
            }

            // This iterator is a snapshot. An observer added later gets the current value through
            // its own addObserver call.
            iterator = observerSet.iterator();
        }
        while (true) {
            while (iterator.hasNext()) {
                iterator.next().notifyVersion(currVersion);
            }
            synchronized (observerLock) {
                // If version has not changed, notifying is done.
                if (version == currVersion) {
                    dispatching = false;
                    return;
                }
                // Otherwise notify observers again with the newer version.
                iterator = observerSet.iterator();
                currVersion = version;
            }
        }
    }

    /**
     * ObserverWrapper stores a mapping to an observer and associated executor instance for
     * notifying the observer upon a data update.
     *
     * @param <T> type of the data stored by the instance.
     */
    public static final class ObserverWrapper<T> implements Runnable {
        /**
         * This sentinel differs from every value, including null, so the first delivery happens
         * even when the value is null.
         */
        public static final Object NO_VALUE = new Object();

        public final AtomicBoolean active = new AtomicBoolean(true);
        // Holds the shared value of the observable.
        public final AtomicReference<Object> sharedValue;
        public final Executor executor;
        public final Observer<? super T> observer;

        // Holds observer's current value.
        public Object lastValue = NO_VALUE;

        @GuardedBy("this")
        public int lastVersion = -1;

        @GuardedBy("this")
        public boolean notifying = false;

        public ObserverWrapper(
                AtomicReference<Object> sharedValue,
                Executor executor,
                Observer<? super T> observer) {
            this.sharedValue = sharedValue;
            this.executor = executor;
            this.observer = observer;
        }

        /**
         * Drops older or repeated versions. If a run is already pending, that run picks up the
         * newer version in its loop, and no second task is scheduled.
         */
        public final void notifyVersion(int version) {
            synchronized (this) {
                if (!active.get() || version <= lastVersion) {
                    return;
                }
                lastVersion = version;
                if (notifying) { // Check if already notifying and return.
                    return;
                } else {
                    notifying = true;
                }
            }
            try {
                executor.execute(this);
            } catch (Throwable e) {
                synchronized (this) {
                    notifying = false;
                }
            }
        }

        @Override
        public final void run() {
            Object currValue;
            int version;
            synchronized (this) {
                if (!active.get()) {
                    // If observer is not active, exit notifying loop.
                    notifying = false;
                    return;
                }
                // Reads the shared value, not a per-version copy, so intermediate values may be
                // skipped and only the latest one is delivered.
                currValue = sharedValue.get();
                version = lastVersion;
            }
            while (true) {
                // The observer is called outside the wrapper's lock, so it can call setValue
                // without deadlocking here.
                if (!Objects.equals(lastValue, currValue)) {
                    // Deliver the value if it differs from the last one delivered.
                    lastValue = currValue;
                    if (currValue instanceof ErrorHolder) {
                        observer.onError(((ErrorHolder) currValue).getError());
                    } else {
                        //noinspection unchecked
                        observer.onValue((T) currValue);
                    }
                }

                synchronized (this) {
                    if (version == lastVersion || !active.get()) {
                        // If the version has not been changed, notify is done.
                        // If observer is not active, exit notifying loop.
                        notifying = false;
                        return;
                    }
                    currValue = sharedValue.get();
                    version = lastVersion;
                }
            }
        }
    }

    /**
     * A data holder for an error.
     */
    public abstract static class ErrorHolder {

        /**
         * Returns the Throwable error.
         */
        public abstract Throwable getError();
    }


    /**
     * Holds either a T or an ErrorHolder. Every wrapper shares it and reads it directly.
     */
    public final AtomicReference<Object> value;
    /**
     * version, dispatching and observers are read and written only under observerLock.
     */
    @GuardedBy("mLock")
    public int version = 0;
    @GuardedBy("mLock")
    public boolean dispatching = false;

    /**
     * Maps each observer to its single wrapper, so removal can find the wrapper and deactivate it.
     */
    @GuardedBy("mLock")
    public final HashMap<Observer<? super T>, ObserverWrapper<T>> observers = new HashMap<>();

    @GuardedBy("mLock")
    public final CopyOnWriteArraySet<ObserverWrapper<T>> observerSet = new CopyOnWriteArraySet<>();

    public final Object observerLock = new Object();

}
