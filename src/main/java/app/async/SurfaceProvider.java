/*
 * Provides a deferrable surface whose f() returns the shared ImmediateResults.Success.EMPTY future
 * on every call and never creates a Surface.
 */
package app.async;

import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

import future.ResultFuture;
import futureutil.ImmediateResults;

public final class SurfaceProvider extends DeferrableSurface {
  @Override
  public final ResultFuture<Surface> f() {
    return ImmediateResults.Success.EMPTY;
  }
}
