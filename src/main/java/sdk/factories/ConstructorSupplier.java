/*
 * Supplier that holds a DiConstructor and calls DiMacros.e with it each time get runs, returning
 * the result; nothing is cached, so the call repeats on every get.
 */
package sdk.factories;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class ConstructorSupplier implements com.smaato.sdk.video.vast.tracking.macro.b.a_2 {

  public final DiConstructor constructor;

  public ConstructorSupplier(DiConstructor constructor) {
    this.constructor = constructor;
  }

  @Override
  public final Object get() {
    return DiMacros.e(constructor);
  }
}
