/*
 * Implements six unrelated callback interfaces on one class, so a single instance can be passed
 * wherever any of them is expected. Only invoke reads kind; every other callback ignores instance
 * state and either acts on its argument or delegates to a static method. A static helper builds
 * parse errors for list collection.
 */
package app.callbacks2;

import android.os.Bundle;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar;
import com.smaato.sdk.video.vast.parser.ParseError;

import java.util.List;
import java.util.concurrent.ExecutorService;

import app.analytics.VideoSizeHandler;
import app.common.LoadInfo;
import app.common.MediaInfo;
import app.components.RemoteConfigListener;
import app.components.RemoteConfigRequest;
import app.dispatch7.AdSession;
import app.events.SdkInitializer;
import app.events.ValueConsumer;
import app.player.Assertions;
import app.player.CameraSurfaceProvider;

public final class MultiCallbackAdapter implements RemoteConfigListener, ValueConsumer, com.google.android.exoplayer2.f_2.a_2, CameraSurfaceProvider.CameraSurfaceListener, SdkInitializer.SdkInitializerListener, FeatureManager.Callback {
  public final int kind;

  public MultiCallbackAdapter(int kind) {
    this.kind = kind;
  }

  /**
   * The cause is wrapped in a new Exception carrying message, then tagged with name; errors must
   * be a mutable list.
   */
  public static void addParseError(String message, Exception cause, String name, List errors) {
    errors.add(ParseError.buildFrom(name, new Exception(message, cause)));
  }

  /**
   * shutdown lets already submitted tasks finish but rejects new ones, and it returns without
   * waiting.
   */
  @Override
  public void accept(Object value) {
    ((ExecutorService) value).shutdown();
  }

  @Override
  public com.google.android.exoplayer2.f_2 c(Bundle bundle) {
    // The bundle must hold 1 under the type key; a missing key reads as -1 and is rejected as
    // well.
    Assertions.checkArgument(bundle.getInt(com.google.android.exoplayer2.w_2.b, -1) == 1);
    float rating = bundle.getFloat(com.google.android.exoplayer2.s_2.e, -1.0F);
    Object result;
    // -1 is the missing-value default, so a stored value of exactly -1.0 takes the no-argument
    // constructor, just like an absent one.
    if (rating != -1.0F) {
      result = new com.google.android.exoplayer2.s_2(rating);
    } else {
      result = new com.google.android.exoplayer2.s_2();
    }

    return (com.google.android.exoplayer2.f_2) result;
  }

  @Override
  public Object create(RemoteConfigRequest request) {
    return FirebaseDynamicLinkRegistrar.a(request);
  }

  /**
   * Both branches only null-check the value through getClass(); kind 3 expects a session and every
   * other kind a size handler.
   */
  @Override
  public void invoke(Object value) {
    switch (this.kind) {
      case 3:
        AdSession session = (AdSession) value;
        session.getClass();
        break;
      default:
        VideoSizeHandler handler = (VideoSizeHandler) value;
        handler.getClass();
    }

  }

  @Override
  public void onCompleted(boolean enabled) {
    AppEventsManager$start$1.g(enabled);
  }

  /**
   * Neither argument is stored; only kind is set to 3, which routes invoke to the session branch.
   */
  public MultiCallbackAdapter(AdSession.Snapshot snapshot, String name) {
    this.kind = 3;
  }

  /**
   * Arguments are dropped; kind 6 sends invoke to its default branch.
   */
  public MultiCallbackAdapter(VideoSizeHandler.Snapshot snapshot, LoadInfo loadInfo, MediaInfo mediaInfo) {
    this.kind = 6;
  }
}
