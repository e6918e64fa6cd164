/*
 * Immutable holder for a configuration request, a storage, and lazily wrapped handlers and hooks,
 * which the providers read through its public fields.
 */
package app.providers;

import hooks.Hook;

import handlers.Handler;

import androidx.annotation.NonNull;

import lazy.Lazy;

import storage.Storage;

import auth.AuthRequest;

public final class ServiceBundle {

    public final AuthRequest configuration;
    public final Storage storage;

    public final Lazy<Handler> handlers;

    public final Lazy<Hook> hooks;

    public ServiceBundle(@NonNull AuthRequest configuration,@NonNull Storage storage,@NonNull Lazy<Handler> handlers,@NonNull Lazy<Hook> hooks) {
        this.configuration = configuration;
        this.storage = storage;
        this.handlers = handlers;
        this.hooks = hooks;
    }
}
