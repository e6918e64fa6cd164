/*
 * Toggles the sound of the VideoPlayer held in a b instance's field a. A current volume of exactly
 * 0 becomes 1, and any other value, such as 0.5, becomes 0.
 */
package elretec.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;

public final class VolumeToggleConsumer implements Consumer<com.smaato.sdk.video.vast.vastplayer.b> {

    @Override
    public void accept(com.smaato.sdk.video.vast.vastplayer.b playerViewHolder) {
        final VideoPlayer player = playerViewHolder.a;
        final float volume = player.getCurrentVolume() == 0f ? 1f : 0f;
        player.setVolume(volume);
    }
}
