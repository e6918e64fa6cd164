/*
 * Combines an analytics event handler, a Bundle-to-Label converter, a component factory and a
 * string helper in one class. The kind set at construction decides which listener type invoke
 * expects. The other two-argument constructors set a fixed kind and discard their arguments.
 */
package app.media;

import android.os.Bundle;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import io.bidmachine.media3.common.Label;

public final class BundleAdapter implements events.ListenerSet.EventHandler, components.ComponentFactory,
    notifications.ListenerList.Event, base.Function {
  public final int kind;


  public BundleAdapter(int kind) {
    this.kind = kind;
  }

  public BundleAdapter(MediaAnalyticsListener.EventTime eventTime, Exception error) {
    this.kind = 0;
  }

  public BundleAdapter(analytics.AnalyticsListener.EventTime eventTime, int value) {
    this.kind = 2;
  }

  /**
   * Appends the four parts in order and returns the builder's whole content, including any earlier
   * text; a builder holding "x" with parts "a", "b", "c", "d" returns "xabcd".
   */
  public static String joinParts(StringBuilder requestName, String authKey, String channel, String sdkVersion, String packageId) {
    requestName.append(authKey);
    requestName.append(channel);
    requestName.append(sdkVersion);
    requestName.append(packageId);
    return requestName.toString();
  }


  @Override
  public void invoke(Object o) {
    // Kind 0 expects a MediaAnalyticsListener and any other kind an AnalyticsListener; the cast
    // and getClass call fail fast on a wrong type or null.
    switch (kind) {
      case 0:
        MediaAnalyticsListener listener = (MediaAnalyticsListener) o;
        listener.getClass();
        break;
      default:
        analytics.AnalyticsListener analyticsListener = (analytics.AnalyticsListener) o;
        analyticsListener.getClass();
        break;
    }
  }
  @Override
  public Object apply(Object t) {
    // The argument must be a Bundle; the cast fails otherwise.
    return Label.fromBundle((Bundle) t);
  }

  @Override
  public Object create(components.ComponentContainer request) {
    // Delegates creation entirely to FirebaseInstallationsRegistrar.a with the given container.
    return FirebaseInstallationsRegistrar.a(request);
  }


}
