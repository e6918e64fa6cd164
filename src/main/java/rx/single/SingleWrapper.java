/*
 * Source with no members of its own; it inherits all behaviour from AbstractSource.
 */
package rx.single;

import reactive.AbstractSource;

public final class SingleWrapper<T> extends AbstractSource<T> {}
