// Stand-in for the AppLovin MAX SDK (ad SDK): what initialize is given (SDK key, mediation provider, segments).
package com.applovin.sdk;

import android.content.Context;
import com.applovin.mediation.MaxSegmentCollection;

public final class AppLovinSdkInitializationConfiguration {
    private final Builder builder;

    private AppLovinSdkInitializationConfiguration(Builder builder) {
        this.builder = builder;
    }

    /**
     * This stub ignores the context, which the SDK's builder takes together with the key for the
     * configuration it builds.
     */
    public static Builder builder(String sdkKey, Context context) {
        return new Builder(sdkKey);
    }

    @Override
    public String toString() {
        return "sdkKey=" + builder.sdkKey + " mediationProvider=" + builder.mediationProvider + " segments=" + builder.segments;
    }

    public static final class Builder {
        private final String sdkKey;
        private String mediationProvider;
        private MaxSegmentCollection segments;

        private Builder(String sdkKey) {
            this.sdkKey = sdkKey;
        }

        public Builder setMediationProvider(String mediationProvider) {
            this.mediationProvider = mediationProvider;
            return this;
        }

        public Builder setSegmentCollection(MaxSegmentCollection segments) {
            this.segments = segments;
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration(this);
        }
    }
}
