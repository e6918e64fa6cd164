/*
 * Supplier that reads SmaatoSdk.getCoppa afresh on each get, keeping no value of its own.
 */
package sdk.factories;

import com.smaato.sdk.core.SmaatoSdk;

public final class CoppaSupplier implements com.smaato.sdk.video.vast.tracking.macro.c_2.a_2 {

  @Override
  public final Object get() {
    return SmaatoSdk.getCoppa();
  }
}
