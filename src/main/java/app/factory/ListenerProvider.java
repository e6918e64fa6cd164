/*
 * Exposes the listener holder of a shared ComponentHolder as an injectable Provider, reading the
 * field on each get call and passing it through Checks.checkNotNull before returning it.
 */
package app.factory;

import app.common.Checks;

import app.config.SessionListener;
import app.inject.Holder;

import javax.inject.Provider;

public final class ListenerProvider implements Provider<Holder<SessionListener>> {
  public final ComponentHolder holder;

  public ListenerProvider(ComponentHolder holder) {
    this.holder = holder;
  }

  @Override
  public final Holder<SessionListener> get() {
    Holder<SessionListener> listenerProvider = holder.listenerProvider;
    Checks.checkNotNull(listenerProvider);
    return listenerProvider;
  }
}
