/*
 * Adapts one Consumer callback to one of four static methods, picked by the kind given at
 * construction. The target is fixed when the object is built, the arg arrives with each accept
 * call, and both are passed on together.
 */
package app.bridge;

import android.view.View;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

import java.util.LinkedList;

public final class ForwardingConsumer implements Consumer {

  public final int kind;
  public final Object target;

  public ForwardingConsumer(final Object target, final int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void accept(final Object arg) {
    // Kinds 0 to 2 each pick a case, and any other value, negatives included, falls to the
    // OMTrackingRemoteSource branch. A target or arg of the wrong type throws ClassCastException
    // here, not at construction.
    switch (kind) {
      case 0:
        BaseWebViewClient.a((String) target, (BaseWebViewClient.WebViewClientCallback) arg);
        break;
      case 1:
        LifecycleAdapter.a((LifecycleAdapter) target, (Lifecycle.Observer) arg);
        break;
      case 2:
        VastEventTrackerCreator.c((Tracking) target, (LinkedList) arg);
        break;
      default:
        OMTrackingRemoteSource.a(
          (View) target,
          (ViewabilityTracker) arg);
    }
  }
}
