/*
 * Serves two interfaces over the same pair of references. As a consumer it passes a parse result,
 * with a click builder and list, to a click parser helper. As an async transform it reads a
 * quality and a rotation from the first capture configuration, falling back to 100 and 0 when an
 * option is absent. It then asks the camera's still-capture pipeline for a picture, or returns an
 * already-failed result if there is no pipeline.
 */
package app.callbacks3;

import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.i_2;
import androidx.camera.core.impl.t_2;

import capture.CaptureCamera;
import capture.CaptureHandler;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

import concurrent.PendingResult;

import futures.AsyncTransform;
import futures.CompletedResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pipeline.PipelineHolder;

public final class VideoClicksConsumer implements NonNullConsumer, AsyncTransform {
    /**
     * A click builder for the parser, or a capture handler for the transform.
     */
    public final Object builder;
    /**
     * A click list for the parser, or an ArrayList of capture configurations for the transform.
     */
    public final List clicks;

    public VideoClicksConsumer(Object builder, List clicks) {
        this.builder = builder;
        this.clicks = clicks;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public void accept(Object o) {
        ParseResult parseResult = (ParseResult) o;
        VideoClicksParser.b((VideoClicks.Builder) this.builder, this.clicks, parseResult);
    }

    @Override // futures.AsyncTransform
    public PendingResult apply(Object obj) {
        CaptureHandler handler = (CaptureHandler) this.builder;
        ArrayList configs = (ArrayList) this.clicks;
        // Only the first configuration is read; an empty list throws IndexOutOfBoundsException
        // here.
        t_2 qualityOptions = ((i_2) configs.get(0)).b;
        c_2 qualityOption = i_2.j;
        // This default is kept when the lookup throws IllegalArgumentException for a missing
        // option.
        Object quality = 100;
        try {
            quality = qualityOptions.a(qualityOption);
        } catch (IllegalArgumentException e) {
            // option not set: keep the default
        }
        Integer qualityValue = (Integer) quality;
        // An option that is present but set to null fails here with NullPointerException instead
        // of falling back.
        Objects.requireNonNull(qualityValue);
        int qualityInt = qualityValue;
        t_2 rotationOptions = ((i_2) configs.get(0)).b;
        c_2 rotationOption = i_2.i;
        // Rotation defaults to 0 in the same way.
        Object rotation = 0;
        try {
            rotation = rotationOptions.a(rotationOption);
        } catch (IllegalArgumentException e) {
            // option not set: keep the default
        }
        Integer rotationValue = (Integer) rotation;
        Objects.requireNonNull(rotationValue);
        int rotationInt = rotationValue;
        // The pipeline is read once, so the null check and the capture use the same holder.
        PipelineHolder holder = ((CaptureCamera) handler.host.camera).pipeline;
        PendingResult<Void> result;
        if (holder != null) {
            result = holder.stillCapture.takePicture(qualityInt, rotationInt);
        } else {
            Exception e = new Exception("Failed to take picture: pipeline is not ready.");
            // The failure is returned as a completed result rather than thrown, so callers see it
            // through the pending result.
            result = new CompletedResult.Failed<>(e);
        }
        return result;
    }
}
