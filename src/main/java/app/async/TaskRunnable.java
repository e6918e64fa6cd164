/*
 * Runs one of nine deferred actions chosen by an opcode, casting the target and argument to the
 * types that opcode needs. Opcode 0 finishes the repository release whose completer
 * PluginDispatcher.deinitRepository stored. Opcode 3 creates a surface and hands it to a frame
 * processor's request, and opcode 6 runs a task and then always advances its serial runner.
 */
package app.async;

import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;

import camera.OutputRequest;

import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.perf.util.Timer;
import com.inmobi.media.D5_2;
import com.renlarix.sdk.RenlaRixOmniAd;

import glutil.GlChecks;

import java.util.Date;

import mediautil.StringUtil;
import metrics.MetricReading;
import perf.MetricSampler;
import processing.FrameProcessor;
import processing.GlRenderer;
import processing.SurfaceCleanup;
import scheduling.TimedTask;
import serial.SerialRunner;
import video.VideoEventDispatcher;

public final class TaskRunnable implements Runnable {

  public final int opcode;
  public final Object target;
  public final Object argument;

  public TaskRunnable(int opcode, Object target, Object argument) {
     this.opcode = opcode;
     this.target = target;
     this.argument = argument;
  }

  @Override
  public final void run() {
     switch(this.opcode) {
     case 0:
        DeviceRepository repository = (DeviceRepository)this.target;
        VastRenderDefaults device = (VastRenderDefaults)this.argument;
        Object lock = repository.lock;
        synchronized(lock) {
           // Removing the device and checking for an empty set happen under the same lock that
           // deinitRepository holds when it sets the completer.
           repository.devices.remove(device);
           if(repository.devices.isEmpty()) {
              // getClass() throws NullPointerException if no completer was stored, so the last
              // device must not be removed before deinitRepository runs.
              repository.releaseCompleter.getClass();
              repository.releaseCompleter.complete(null);
              repository.releaseCompleter = null;
              repository.pendingRelease = null;
           }
           return;
        }
     case 1:
        MetricSampler sampler = (MetricSampler)this.target;
        MetricReading reading = sampler.sample((Timer)this.argument);
        // A null sample is dropped rather than stored.
        if(reading != null) {
           sampler.samples.add(reading);
        }
        return;
     case 2:
        VideoEventDispatcher dispatcher = (VideoEventDispatcher)this.target;
        dispatcher.getClass();
        int level = StringUtil.LEVEL;
        androidx.media3.exoplayer.e_2.b listener = dispatcher.listener;
        Exception error = (Exception)this.argument;
        listener.this$0.r.onVideoCodecError(error);
        return;
     case 3:
        FrameProcessor processor = (FrameProcessor)this.target;
        // The counter rises for each request, before any of the checks below can throw.
        ++processor.counter;
        OutputRequest request = (OutputRequest)this.argument;
        GlRenderer renderer = processor.renderer;
        GlChecks.checkState(true, renderer.state);
        GlChecks.checkOwner(renderer.owner);
        boolean primary = request.primary;
        int textureId;
        // The request's primary flag picks which of the renderer's two texture IDs backs the new
        // SurfaceTexture.
        if(primary) {
           textureId = renderer.primaryTextureId;
        } else {
           textureId = renderer.secondaryTextureId;
        }

        SurfaceTexture texture = new SurfaceTexture(textureId);
        Size size = request.size;
        // Sizes the texture buffer to match the requested output; for example, a 1280x720 request
        // gives 1280x720 buffers.
        texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        Surface surface = new Surface(texture);
        SurfaceCleanup cleanup = new SurfaceCleanup(processor, texture, surface);
        request.provideSurface(surface, processor.executor, cleanup);
        // Only the secondary texture gets a frame-available listener, which runs on the
        // processor's handler; the primary texture is only stored.
        if(primary) {
           processor.primaryTexture = texture;
           return;
        }

        processor.secondaryTexture = texture;
        texture.setOnFrameAvailableListener(processor, processor.handler);
        return;
     case 4:
        RenlaRixOmniAd.d((RenlaRixOmniAd)this.target, (RenlaRixOmniAd.Position)this.argument);
        return;
     case 5:
        io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d_2.b.b((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.d_2.b)this.target, (LoadAdError)this.argument);
        return;
     case 6:
        Runnable task = (Runnable)this.argument;
        SerialRunner.Task wrapper = (SerialRunner.Task)this.target;
        wrapper.getClass();

        // The finally block advances the runner even when the task throws, so later tasks still
        // run and the exception still propagates.
        try {
           task.run();
           return;
        } finally {
           wrapper.next();
        }
     case 7:
        TimedTask timedTask = (TimedTask)this.target;
        timedTask.getClass();
        // The timestamp, in milliseconds since the epoch, is taken before the task runs, so it
        // records when the run started.
        timedTask.lastRunTime = (new Date()).getTime();
        ((Runnable)this.argument).run();
        return;
     // Any opcode other than 0 to 7 passes the string argument to the target's static helper.
     default:
        D5_2.b((D5_2)this.target, (String)this.argument);
     }
  }
}
