/*
 * One object serves two roles, and the meaning of target and consumer depends on the role: as a
 * VAST result consumer, target is a set and consumer a NonNullConsumer; as an audio encoding
 * backend, target is a recorder and consumer a Recorder.h_2 value.
 */
package app.vast.ads;

import executors.RecorderExecutor;

import video.AudioEncodingCallback;
import video.Recorder;

import tasks.AudioSourceTask;

import futures.adapter.CctBackend;
import futures.adapter.Completer;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;

import java.util.HashSet;

// Один класс на две роли: запуск кодирования аудио и приём VastResult.
public final class VastResultConsumer implements NonNullConsumer, CctBackend
{
    public final Object target;
    public final Object consumer;

    public VastResultConsumer(Object target, Object consumer)
    {
        this.target = target;
        this.consumer = consumer;
    }

    @Override public Object startAudioEncoding(Completer completer)
    {
        Recorder recorder = (Recorder) this.target;
        RecorderExecutor executor = recorder.d;
        AudioEncodingCallback callback = new AudioEncodingCallback(recorder, completer);
        androidx.camera.video.internal.audio.b audio = recorder.F;
        Recorder.c recorderCallback = new Recorder.c(recorder, callback);
        audio.a.execute(new AudioSourceTask(audio, executor, recorderCallback, 0));
        recorder.I_3.k(new Recorder.d(recorder, completer, callback, (Recorder.h_2) this.consumer), executor);
        // The returned string is a fixed label; the result itself travels through the completer
        // handed to both the callback and Recorder.d.
        return "audioEncodingFuture";
    }

    @Override
    public void accept(Object vastResult)
    {
        // The casts throw ClassCastException if this instance was built for the audio role.
        VastTreeBuilder.a((HashSet)this.target, (NonNullConsumer) this.consumer, (VastResult) vastResult);
    }
}
