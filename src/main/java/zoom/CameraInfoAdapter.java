/*
 * Wraps a camera snapshot and exposes it through another interface, forwarding state, listeners
 * and timestamps, and translating the state into an integer code.
 */
package zoom;

import app.core.ImageDetails;

import capture.CameraSnapshot;
import capture.StateBundle;

import exif.ExifRecord;

/**
 * Представляет снимок состояния камеры через интерфейс ImageDetails.
 */
public final class CameraInfoAdapter implements
        ImageDetails {

    public final CameraSnapshot cameraInfo;

    public CameraInfoAdapter(CameraSnapshot cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    @Override
    public final StateBundle getCameraState() {
        return cameraInfo.getCameraState();
    }

    // Переводит порядковый номер состояния в числовой код.
    @Override
    public final int getStateCode() {
        // Ordinals 1, 2 and 3 map to 2, 3 and 1; for example, ordinal 3 returns 1, while ordinal 0
        // or any ordinal above 3 returns 0.
        switch (cameraInfo.getState().ordinal()) {
            case 1 -> {return 2;
            }
            case 2 -> {return 3;
            }
            case 3 -> {return 1;
            }
        }

        return 0;
    }

    @Override
    public final void addListener(ExifRecord.Builder listener) {
        cameraInfo.addListener(listener);
    }

    @Override
    public final long getTimestamp() {
        return cameraInfo.getTimestamp();
    }
}
