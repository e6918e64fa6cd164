/*
 * Holds a deferred provider of the analytics component, set once at construction and exposed as a
 * public final field.
 */
package app.crashlytics.bridge;

import analytics.AnalyticsProvider;

import deferred.DeferredProvider;

public final class AnalyticsProviderHolder {
    public final DeferredProvider<AnalyticsProvider> analyticsProvider;

    public AnalyticsProviderHolder(DeferredProvider<AnalyticsProvider> provider) {
        this.analyticsProvider = provider;
    }
}
