/*
 * Three-role callback whose owner and state are cast differently per role. As a parse consumer it
 * forwards a wrapper builder, list and result to a wrapper parser helper. As a capture-settings
 * listener it picks YUV or default input for a GL renderer. As a supplier it reports whether a
 * cached bundle is at least as new as a given one.
 */
package app.callbacks2;

import app.bundle.BundleInfo;
import app.dispatch.CaptureConfig;
import app.dispatch.FrameSettings;
import app.local.SessionLifecycle;
import app.render.GlChecks;
import app.runnables.GlRenderer;
import app.runnables.RendererConfig;
import app.util.Supplier;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class WrapperConfigHandler implements NonNullConsumer, CaptureConfig.Listener, Supplier {
  public final Object owner;
  public final Object state;


  public WrapperConfigHandler(Object owner, Object state) {
    this.owner = owner;
    this.state = state;
  }

  @Override
  public void accept(Object value) {
    final ParseResult result = (ParseResult) value;
    WrapperParser.e((Wrapper.Builder) owner, (List) state, result);
  }

  @Override
  public void onUpdate(FrameSettings settings) {
    GlRenderer renderer = (GlRenderer) owner;
    renderer.getClass();
    // YUV is chosen only when the capture options are enabled and the new settings report YUV
    // support.
    GlChecks.InputFormat renderMode = GlChecks.InputFormat.DEFAULT;
    if (((CaptureConfig) state).options.isEnabled()) {
      boolean yuvCapable = settings.yuvCapable;
      if (yuvCapable) {
        renderMode = GlChecks.InputFormat.YUV;
      }
    }

    RendererConfig config = renderer.config;
    // Setup state and handle are verified first; reconfigure runs only on an actual format change.
    GlChecks.verifyState(true, config.setupState);
    GlChecks.verify(config.handle);
    if (config.inputFormat != renderMode) {
      config.inputFormat = renderMode;
      config.reconfigure(config.output);
    }

  }

  @Override
  public final Object get() {
    SessionLifecycle sessionLifecycle = (SessionLifecycle) this.owner;
    sessionLifecycle.getClass();
    BundleInfo bundle = (BundleInfo) this.state;
    BundleInfo cached = sessionLifecycle.bundleCache.find(bundle.id);
    boolean loaded;
    if (cached == null) {
      loaded = false;
    } else {
      // A cached copy with an equal or later timestamp counts as loaded; no cached copy means
      // false.
      loaded = cached.version.timestamp.compareTo(bundle.version.timestamp) >= 0;
    }

    return loaded;
  }

}
