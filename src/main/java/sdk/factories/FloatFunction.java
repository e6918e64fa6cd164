/*
 * Function holding a DiConstructor: apply_2 casts each input to Float and returns DiMacros.f of
 * both, so a non-null input of another type throws ClassCastException.
 */
package sdk.factories;

import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class FloatFunction implements com.smaato.sdk.video.vast.tracking.macro.a_2.a_3 {

  public final DiConstructor constructor;

  public FloatFunction(DiConstructor constructor) {
    this.constructor = constructor;
  }

  @Override
  public final Object apply_2(Object value) {
    return DiMacros.f(this.constructor, (Float) value);
  }
}
