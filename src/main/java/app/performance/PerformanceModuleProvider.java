/*
 * Builds a new PerformanceMonitor on each get call from seven injected providers. The constructor
 * only stores the providers, so nothing is resolved until get runs. Each get call asks every
 * provider once, casts each result to the type the monitor's constructor expects, and passes them
 * in a fixed order.
 */
package app.performance;

import app.factory.EncoderSessionCallback;
import app.factory.ListenerProvider;
import app.factory.RemoteConfigProvider;
import app.factory.SdkSessionProvider;
import app.factory.SessionManagerProvider;
import app.factory.SwitchingProvider;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import config.PerfConfig;
import core.CoreApp;
import identity.IdentityService;
import inject.InstanceProvider;
import providers.DeferredProvider;

import javax.inject.Provider;

public final class PerformanceModuleProvider implements Provider {

    /**
     * Each provider field feeds exactly one constructor argument, and get reads them in the same
     * order as that argument list.
     */
    public final SwitchingProvider switchingProvider;
    public final ListenerProvider listenerProvider;
    public final EncoderSessionCallback encoderSessionProvider;
    public final InstanceProvider fallbackProvider;
    public final RemoteConfigProvider remoteConfigProvider;
    public final SdkSessionProvider sdkSessionProvider;
    public final SessionManagerProvider sessionManagerProvider;

    public PerformanceModuleProvider(final SwitchingProvider switchingProvider, final ListenerProvider listenerProvider, final EncoderSessionCallback encoderSessionCallback, final InstanceProvider instanceProvider, final RemoteConfigProvider remoteConfigProvider, final SdkSessionProvider sdkSessionProvider, final SessionManagerProvider sessionManagerProvider) {
        this.switchingProvider = switchingProvider;
        this.listenerProvider = listenerProvider;
        this.encoderSessionProvider = encoderSessionCallback;
        this.fallbackProvider = instanceProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.sdkSessionProvider = sdkSessionProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public final Object get() {
        // A provider that returns an object of another type makes its cast throw
        // ClassCastException before any monitor is built.
        CoreApp cycleDetector = (CoreApp) this.switchingProvider.get();
        DeferredProvider contextProvider = (DeferredProvider) this.listenerProvider.get();
        IdentityService delegateProvider = (IdentityService) this.encoderSessionProvider.get();
        DeferredProvider cycleDetector1 = (DeferredProvider) this.fallbackProvider.get();
        RemoteConfigManager remoteConfigManager = (RemoteConfigManager) this.remoteConfigProvider.get();
        PerfConfig lazyJavaPackageFragmentProvider = (PerfConfig) this.sdkSessionProvider.get();
        SessionManager sessionManager = (SessionManager) this.sessionManagerProvider.get();
        // No instance is cached here, so two get calls produce two separate monitors.
        return new PerformanceMonitor(cycleDetector, contextProvider, delegateProvider, cycleDetector1, remoteConfigManager, lazyJavaPackageFragmentProvider, sessionManager);
    }
}
