/*
 * Accepts a value that must be a Set; any other non-null value throws ClassCastException.
 */
package app.pipeline;

import functions.ValueConsumer;

import java.util.Set;

public final class SetResultConsumer implements ValueConsumer {

  @Override
  public void accept(final Object arg) {
    final Set<?> result = (Set<?>) arg;
  }
}
