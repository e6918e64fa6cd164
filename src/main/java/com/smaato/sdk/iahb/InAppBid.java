/*
 * Factory that wraps a bid JSON string in a JsonBid, throwing an explicit NullPointerException for
 * null input before any object is built.
 */
package com.smaato.sdk.iahb;

import androidx.annotation.NonNull;

public abstract class InAppBid {
    @NonNull
    public static InAppBid create(@NonNull String json) {
        if (json == null) {
            throw new NullPointerException("'json' specified as non-null is null");
        }
        return new model.JsonBid(json);
    }

    public abstract String getJson();
}
