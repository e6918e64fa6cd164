/*
 * Dispatches an accepted value by kind to a rich-media view helper, a DI registration, a
 * skip-button resize or an InLineParser error helper.
 */
package app.callbacks3;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.VideoSettings;

public final class VideoSettingsConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public VideoSettingsConsumer(Object value, int kind) { this.kind = kind; this.target = value; }
    public final void accept(Object value) {
        switch (kind) {
            // Any kind outside 0 to 2 comes here.
            default: RichMediaAdContentView.f((RichMediaAdContentView)target, (com.smaato.sdk.richmedia.widget.e_2)value); return;
            case 2: BannerModuleInterface.b((BannerModuleInterface)target, (DiRegistry)value); return;
            // Copies the settings' closeButtonSize onto the player's skip button;
            // VideoViewConsumer builds this kind with the view as target.
            case 1: int size = ((VideoSettings)value).closeButtonSize;
            ((VideoPlayerView)target).setSkipButtonSize(size); return;
            case 0: InLineParser.i((java.util.List)target, (Exception)value); return;
        }
    }
}
