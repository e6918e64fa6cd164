/*
 * Holds four dependencies set once in the constructor, which providers in this package read:
 * SwitchingProvider returns the settings, EncoderSessionCallback returns the encoder, and
 * ListenerProvider returns the listener holder.
 */
package app.factory;

import app.event.TransportFactory;

import app.config.SessionListener;
import app.core.Settings;
import app.encoding.Encoder;
import app.inject.Holder;

import androidx.annotation.NonNull;

public final class ComponentHolder {
    public final Settings settings;
    public final Encoder encoder;
    public final Holder<SessionListener> listenerProvider;
    public final Holder<TransportFactory> configProvider;

    public ComponentHolder(@NonNull Settings settings, @NonNull Encoder encoder, @NonNull Holder<SessionListener> listenerProvider, @NonNull Holder<TransportFactory> configProvider) {
        this.settings = settings;
        this.encoder = encoder;
        this.listenerProvider = listenerProvider;
        this.configProvider = configProvider;
    }

}
