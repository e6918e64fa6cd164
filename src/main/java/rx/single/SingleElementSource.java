/*
 * Adapts a multi-element source into one that must yield exactly one value to a SingleObserver.
 * Each subscription wraps the downstream in a fresh SingleElementObserver. That observer buffers
 * the first element, fails on a second, and on completion emits the buffered value or a
 * NoSuchElementException when none arrived. The done flag makes every terminal signal happen at
 * most once.
 */
package rx.single;

import disposable.Disposable;

import plugins.Hooks;

import reactive.CompletableSource;
import reactive.Observer;
import reactive.SingleObserver;
import reactive.Source;

import io.reactivex.exceptions.ProtocolViolationException;

import java.util.NoSuchElementException;

public final class SingleElementSource<T> extends CompletableSource<T> {
    public final Source source;

    public static final class SingleElementObserver<T> implements Observer<T>, Disposable {
        public final SingleObserver<? super T> downstream;
        /**
         * Set on the first terminal outcome; later elements and completions are ignored, and later
         * errors go to Hooks.
         */
        public boolean done;
        public Disposable upstream;
        /**
         * Buffered element; null doubles as "nothing received yet".
         */
        public T value;

        public SingleElementObserver(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void dispose() {
            this.upstream.dispose();
        }

        @Override
        public final void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            T t = this.value;
            this.value = null;
            if (t == null) {
                t = null;
            }
            SingleObserver<? super T> downstream = this.downstream;
            if (t != null) {
                downstream.onSuccess(t);
            } else {
                downstream.onError(new NoSuchElementException());
            }
        }

        @Override
        public final void onError(Throwable th) {
            // A late error cannot reach the downstream again, so it is handed to the global hook
            // instead of being dropped.
            if (this.done) {
                Hooks.onError(th);
            } else {
                this.done = true;
                this.downstream.onError(th);
            }
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // A second subscription is disposed at once and reported as a protocol violation,
            // keeping the first upstream in place.
            if (this.upstream != null) {
                disposable.dispose();
                Hooks.onError(new ProtocolViolationException("Disposable already set!"));
            } else {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T t) {
            if (this.done) {
                return;
            }
            // A second element disposes the upstream so it stops emitting, then fails the
            // downstream once.
            if (this.value != null) {
                this.done = true;
                this.upstream.dispose();
                this.downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }
            this.value = t;
        }
    }

    public SingleElementSource(Source source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> downstream) {
        // Each subscriber gets its own observer, so buffered values and done flags are never
        // shared.
        SingleElementObserver<T> singleElementObserver = new SingleElementObserver<>(downstream);
        this.source.subscribe(singleElementObserver);
    }
}
