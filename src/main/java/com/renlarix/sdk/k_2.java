/*
 * Wraps one target object as a no-argument function whose result depends on kind: it either
 * forwards to a banner ad or returns the log directory under the app's files directory.
 */
package com.renlarix.sdk;

import java.io.File;

import kotlin.jvm.functions.Function0;

import logging.LogStorage;

public final class k_2 implements Function0 {
    // Selects which wrapped call invoke() makes.
    public final int b;
    public final Object c;

    public k_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects c to be a RenlaRixBannerAd; every other kind treats c as a LogStorage.
        switch (b) {
            case 0:
                return RenlaRixBannerAd.c((RenlaRixBannerAd)c);
            case 1:
            default:
                LogStorage outer = (LogStorage)c;
                File dir = new File(outer.context.getFilesDir(), "guru/logs");
                // The mkdirs result is ignored, so the same File is returned whether the directory
                // was just created or already existed.
                dir.mkdirs();
                return dir;
        }
    }
}
