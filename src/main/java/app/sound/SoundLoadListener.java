/*
 * When a SoundPool sample finishes loading, looks up the pending Flutter result for that sample id
 * and posts a result task carrying status, result and id to ResultDispatcher.handler. Ids with no
 * pending result are ignored.
 */
package app.sound;

import android.media.SoundPool;

import io.flutter.plugin.common.MethodChannel;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final RecorderListener host;

    public SoundLoadListener(RecorderListener hostData) {
        this.host = hostData;
    }

    @Override // android.media.SoundPool.OnLoadCompleteListener
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        RecorderListener recorderListener = this.host;
        MethodChannel.Result result = recorderListener.pendingResults.get(sampleId);
        if (result != null) {
            ResultDispatcher.handler.post(new RecorderListener$LoadResultTask(status, result, sampleId));
            // Removing the entry after posting makes a repeated load event for the same id find
            // nothing, so each result is answered once.
            recorderListener.pendingResults.remove(Integer.valueOf(sampleId));
        }
    }
}
