/*
 * Carries a kind plus two captured objects and serves two roles. As a parse consumer it forwards a
 * builder, a list and the incoming ParseResult to AdParser.a for kind 0, or to WrapperParser.j for
 * any other kind. As a dispose handler it passes a messenger and a string to VideoPlayerPlugin.g.
 */
package app.callbacks3;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugins.videoplayer.VideoPlayer;
import io.flutter.plugins.videoplayer.VideoPlayerPlugin;

import java.util.List;

public final class AdWrapperParseConsumer implements NonNullConsumer, VideoPlayer.DisposeHandler {

    public final int kind;
    public final Object holder;
    public final Object target;

    public AdWrapperParseConsumer(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.holder = obj;
        this.target = obj2;
    }

    @Override
    public void accept(Object object) {
        switch (kind) {
            case 0:
                AdParser.a((Ad.Builder) this.holder, (List) this.target, (ParseResult) object);
                break;
            default:
                WrapperParser.j((Wrapper.Builder) this.holder, (List) this.target, (ParseResult) object);
                break;
        }
    }

    @Override
    public void onDispose() {
        VideoPlayerPlugin.g((BinaryMessenger) this.holder, (String) this.target);
    }
}
