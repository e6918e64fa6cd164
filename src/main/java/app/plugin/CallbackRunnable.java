/*
 * Runs one of several two-object callbacks, chosen by kind, casting target and argument for it.
 * Kind 0 writes a message to a Logger at the level shared through FileResultHolder. Kind 4 drops a
 * completer from an encoder's pending collection. The other kinds forward both objects unchanged
 * to static handlers. The constructor takes kind first, unlike BackgroundTask and DispatchTask.
 */
package app.plugin;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.AdValue;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.violationreporter.AdQualityViolationReporter;
import com.vungle.ads.internal.platform.AndroidPlatform;

import encoder.MediaEncoder;

import futures.FutureAdapter;

import platform.DeviceIdInfo;

import java.util.logging.Logger;

public final class CallbackRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public CallbackRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Logger) this.target).log(FileResultHolder.logLevel, (String) this.argument);
                return;
            case 1:
                MediationServiceImpl.b.a((MediationServiceImpl.b) this.target, (MaxAd) this.argument);
                return;
            case 2:
                SmaatoSdkRepository.m((Consumer) this.target, (AdResponse) this.argument);
                return;
            case 3:
                AndroidPlatform.a((AndroidPlatform) this.target, (DeviceIdInfo) this.argument);
                return;
            case 4:
                MediaEncoder encoder = (MediaEncoder) this.target;
                FutureAdapter.Completer completer = (FutureAdapter.Completer) this.argument;
                // The completer is only removed, not completed here.
                encoder.pendingCompleters.remove(completer);
                return;
            case 5:
                io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.c_2.a((io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.a_2.c_2) this.target, (AdValue) this.argument);
                return;
            default:
                // Every kind other than 0 to 5 lands here.
                AdQualityViolationReporter.a((AdQualityViolationReporter) this.target, (String) this.argument);
                return;
        }
    }
}
