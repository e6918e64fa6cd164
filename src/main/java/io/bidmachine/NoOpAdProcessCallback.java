/*
 * Implements every AdProcessCallback method with an empty body, so an instance can be passed
 * wherever a callback is required and every ad lifecycle event sent to it is dropped without side
 * effects.
 */
package io.bidmachine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.core.VisibilitySource;
import io.bidmachine.utils.BMError;

import java.util.Map;

public class NoOpAdProcessCallback implements AdProcessCallback {

    @Override
    public void processLoadSuccess() {

    }

    @Override
    public void processLoadFail(@NonNull BMError error) {

    }

    @Override
    public void processFillAd() {

    }

    @Override
    public void processShown() {

    }

    @Override
    public void processShowFail(@NonNull BMError error) {

    }

    @Override
    public void processExpired() {

    }

    @Override
    public void processDestroy() {

    }

    @Override
    public void processClicked() {

    }

    @Override
    public void processClosed() {

    }

    @Override
    public void processFinished() {

    }

    @Override
    public void setVisibilitySource(@NonNull VisibilitySource visibilitySource) {

    }

    @Override
    public void processStartVisibilityTracker() {

    }

    @Override
    public boolean processVisibilityTrackerShown() {
        // Always reports false, so a caller that asks whether the visibility tracker registered a
        // show is told it did not.
        return false;
    }

    @Override
    public void processVisibilityTrackerImpression() {

    }

    /**
     * The info map may be null and is ignored either way.
     */
    @Override
    public void onBrokenCreativeEvent(@Nullable Map<String, Object> info) {

    }
}
