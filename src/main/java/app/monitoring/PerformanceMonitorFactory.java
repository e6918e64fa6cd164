/*
 * Dependency provider that builds a new PerformanceMonitor from seven other providers each time
 * get is called. The constructor only stores the providers, so nothing is resolved until get runs.
 * get calls each provider once, in field order, and casts each result to the parameter type of the
 * monitor's constructor.
 */
package app.monitoring;

import app.environment.EnvironmentProviderFactory;
import app.format.StorageProviderFactory;
import app.inject.LazyComponent;
import app.instances.AdSdkSingleton;
import app.providers.AppProviderFactory;
import app.providers.ClockProviderFactory;
import app.providers.ConfigProviderFactory;
import app.providers.RemoteConfigProviderFactory;
import app.providers.SessionManagerProviderFactory;
import app.settings.EnvironmentConfig;
import app.storage.StorageService;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import javax.inject.Provider;

/**
 * Factory to create the performance monitoring component.
 */
public final class PerformanceMonitorFactory implements Provider {
    /**
     * Kept unresolved; a provider's get runs only inside this class's get, once per call.
     */
    public final AppProviderFactory appProvider;
    public final ConfigProviderFactory configProvider;
    public final StorageProviderFactory storageProvider;
    public final ClockProviderFactory clockProvider;
    public final RemoteConfigProviderFactory remoteConfigProvider;
    public final EnvironmentProviderFactory environmentProvider;
    public final SessionManagerProviderFactory sessionManagerProvider;

    public PerformanceMonitorFactory(
            AppProviderFactory appProvider,
            ConfigProviderFactory configProvider,
            StorageProviderFactory storageProvider,
            ClockProviderFactory clockProvider,
            RemoteConfigProviderFactory remoteConfigProvider,
            EnvironmentProviderFactory environmentProvider,
            SessionManagerProviderFactory sessionManagerProvider) {
        this.appProvider = appProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.clockProvider = clockProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.environmentProvider = environmentProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public final Object get() {
        // Returns a new monitor on every call with no caching. The arguments must follow the
        // PerformanceMonitor constructor's order, and a provider that yields the wrong type throws
        // ClassCastException here. The config and clock slots both take LazyComponent, so swapping
        // those two providers raises no cast error.
        return new PerformanceMonitor(
                (AdSdkSingleton) this.appProvider.get(),
                (LazyComponent) this.configProvider.get(),
                (StorageService) this.storageProvider.get(),
                (LazyComponent) this.clockProvider.get(),
                (RemoteConfigManager) this.remoteConfigProvider.get(),
                (EnvironmentConfig) this.environmentProvider.get(),
                (SessionManager) this.sessionManagerProvider.get());
    }
}
