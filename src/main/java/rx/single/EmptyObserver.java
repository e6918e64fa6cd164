/*
 * Observer with no members of its own; all its behaviour comes from AbstractObserver.
 */
package rx.single;

import reactive.AbstractObserver;

public final class EmptyObserver<T> extends AbstractObserver {}
