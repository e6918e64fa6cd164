/*
 * Adapts one captured payload to several callback interfaces. Each callback method casts the
 * payload to the type it needs and passes it, with the callback's own arguments, to a static
 * helper or uses the payload's fields directly. Only the method whose interface matches the
 * payload's real type can succeed; the others throw ClassCastException. The kind field is read
 * only by onMessage, where it picks which host API decodes an incoming channel message.
 */
package app.async;

import adapter.FutureAdapter;

import com.applovin.impl.k3_2;
import com.applovin.impl.m3_2;

import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.camerax.GeneratedCameraXLibrary;
import io.flutter.plugins.camerax.PigeonApiFocusMeteringActionBuilder;
import io.flutter.plugins.camerax.PigeonApiVideoCapture;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;
import io.flutter.plugins.sharedpreferences.Messages;
import io.flutter.plugins.webviewflutter.PigeonApiAndroidMessage;
import io.flutter.plugins.webviewflutter.PigeonApiWebSettings;

import java.util.List;

import kotlin.jvm.functions.Function1;

import mediautil.SdkInitializer;

import playback.AudioSettings;
import playback.PlaybackSource;

public final class PluginDispatcher implements FutureAdapter.CctBackend, k3_2.a_2, DefaultTrackSelector.TrackInfo.Factory,
        BasicMessageChannel.MessageHandler, BasicMessageChannel.Reply, SdkInitializer.SdkInitializerListener {

  public final int kind;
  public final Object payload;

  public PluginDispatcher(Object payload, int kind) {
     this.kind = kind;
     this.payload = payload;
  }

  /**
   * Both the payload and the incoming value must be Long.
   */
  @Override
  public Object a(Object value) {
     return m3_2.b((Long)this.payload, (Long)value);
  }

  @Override
  public List create(int index, TrackGroup group, int[] support) {
     return DefaultTrackSelector.b((DefaultTrackSelector.Parameters)this.payload, index, group, support);
  }

  /**
   * Delivers the payload to the listener as its new audio attributes.
   */
  @Override
  public void invoke(Object listener) {
     ((PlaybackSource.Listener)listener).onAudioAttributesChanged((AudioSettings)this.payload);
  }

  @Override
  public void onMessage(Object message, BasicMessageChannel.Reply reply) {
	  // Kinds 3 to 8 map to one host API each; any other kind, including 0 to 2, falls to the web
	  // settings handler.
	  switch (kind) {
	  case 3:
		  GeneratedCameraXLibrary.Camera2CameraControlHostApi.b((GeneratedCameraXLibrary.Camera2CameraControlHostApi)this.payload, message, reply);
		  break;
	  case 4:
		  GeneratedCameraXLibrary.RecordingHostApi.c((GeneratedCameraXLibrary.RecordingHostApi)this.payload, message, reply);
		  break;
	  case 5:
		  ((PigeonApiFocusMeteringActionBuilder.Companion)null).c((PigeonApiFocusMeteringActionBuilder)this.payload, message, reply);
		  break;
	  case 6:
		  ((PigeonApiVideoCapture.Companion)null).c((PigeonApiVideoCapture)this.payload, message, reply);
		  break;
	  case 7:
		  GeneratedAndroidFirebaseCore.FirebaseCoreHostApi.f((GeneratedAndroidFirebaseCore.FirebaseCoreHostApi)this.payload, message, reply);
		  break;
	  case 8:
		  Messages.SharedPreferencesApi.d((Messages.SharedPreferencesApi)this.payload, message, reply);
		  break;
	  default:
		  ((PigeonApiWebSettings.Companion)null).e((PigeonApiWebSettings)this.payload, message, reply);
		  break;
	  }
  }

  /**
   * The payload must be a Function1; the message and that function go to the static helper.
   */
  @Override
  public void reply(Object message) {
	  PigeonApiAndroidMessage.a(message, (Function1)this.payload);
  }

  /**
   * Stores the completer under the repository lock so that TaskRunnable opcode 0, which takes the
   * same lock, can complete it once the last device is removed; the returned string is a fixed
   * label.
   */
  @Override
  public Object deinitRepository(FutureAdapter.Completer completer) {
       DeviceRepository repository = (DeviceRepository)this.payload;
       Object lock = repository.lock;
       synchronized(lock) {
          repository.releaseCompleter = completer;
          return "CameraRepository-deinit";
       }
  }
}
