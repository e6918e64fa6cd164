/*
 * Carries a target and an argument into two callbacks. accept passes them, as a Creative.Builder
 * and a List, with a ParseResult to CreativeParser.e. onDispose passes them to VideoPlayerPlugin.g
 * as a BinaryMessenger and a String.
 */
package app.callbacks2;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugins.videoplayer.VideoPlayer;
import io.flutter.plugins.videoplayer.VideoPlayerPlugin;

import java.util.List;

public final class CreativeParseDisposeConsumer implements NonNullConsumer, VideoPlayer.DisposeHandler {
   public final Object target;
   public final Object argument;

   public CreativeParseDisposeConsumer(Object target, Object argument) {
      this.target = target;
      this.argument = argument;
   }

   @Override
   public void accept(Object value) {
      CreativeParser.e((Creative.Builder)this.target, (List)this.argument, (ParseResult)value);
   }

   @Override
   public void onDispose() {
      // onDispose receives no input, so everything VideoPlayerPlugin.g gets was fixed at
      // construction.
      VideoPlayerPlugin.g((BinaryMessenger)this.target, (String)this.argument);
   }
}
