/*
 * Reacts to an image being closed by updating state on the owning object, then notifying that
 * object's listener, if one is set.
 */
package app.pipeline;

import imaging.ImageCloseCallback;

public final class ImageCloseListener implements androidx.camera.core.b.a_2 {

  public final androidx.camera.core.g_2 owner;

  public ImageCloseListener(final androidx.camera.core.g_2 owner) {
    this.owner = owner;
  }

  @Override
  public void f(final androidx.camera.core.b image) {
    final androidx.camera.core.g_2 proxy = owner;
    final ImageCloseCallback onImageCloseListener;
    // The decrement, the conditional close and the read of f all happen under owner.a, so they
    // cannot interleave with other holders of that lock. The listener is called only after the
    // lock is released.
    synchronized (proxy.a) {
      proxy.b--;
      if (proxy.c && proxy.b == 0) {
        proxy.close();
      }
      onImageCloseListener = proxy.f;
    }
    if (onImageCloseListener != null) {
      onImageCloseListener.onImageClosed(image);
    }
  }
}
