/*
 * Pairs a text label with a Delegate, each read through its own getter.
 */
package app.util;

import delegate.Delegate;

public interface Provider2 {

    String getLabel();

    Delegate getDelegate();

}
