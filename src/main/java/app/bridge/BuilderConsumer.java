/*
 * Routes each accepted value to one of four actions picked by kind. Two of them forward target and
 * arg to static methods. The other two write the accepted string onto a VAST model builder held as
 * target.
 */
package app.bridge;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

import java.util.LinkedList;

public final class BuilderConsumer implements Consumer {

  public final int kind;
  public final Object target;

  public BuilderConsumer(final Object target, final int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void accept(final Object arg) {
    switch (kind) {
      case 0:
        BaseWebViewClient.e((String) target, (BaseWebViewClient.WebViewClientCallback) arg);
        break;
      // The builder is changed in place, so a second accept overwrites the earlier apiFramework.
      // The same holds for vendor in the next case.
      case 1: {
        final Icon.Builder builder = (Icon.Builder) target;
        builder.setApiFramework((String) arg);
        break;
      }
      case 2: {
        final Verification.Builder builder = (Verification.Builder) target;
        builder.setVendor((String) arg);
        break;
      }
      // Any kind other than 0 to 2 lands here, negatives included.
      default:
        VastEventTrackerCreator.b((Tracking) target, (LinkedList) arg);
    }
  }
}
