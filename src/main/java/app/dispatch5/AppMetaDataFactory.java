/*
 * Resolves one of three dependencies for the container from the type fixed at construction: a
 * DiPlayerLayer helper result, a new AppMetaData, or a DiDataCollectorLayer helper result.
 */
package app.dispatch5;

import android.app.Application;

import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.log.DiLogLayer;
import com.smaato.sdk.core.util.AppMetaData;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class AppMetaDataFactory implements ClassFactory {
    public final int type;

    public AppMetaDataFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.type) {
            case 0:
                return DiPlayerLayer.p(diConstructor);
            case 1:
                // Both the Application and the logger come from the same container, so both must
                // already be registered before type 1 is requested.
                return new AppMetaData(diConstructor.get(Application.class), DiLogLayer.getLoggerFrom(diConstructor));
            default:
                return DiDataCollectorLayer.f(diConstructor);
        }
    }
}
