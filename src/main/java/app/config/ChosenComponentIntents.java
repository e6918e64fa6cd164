/*
 * Reads the chooser's chosen-component extra as a ComponentName, or null when absent. The typed
 * overload needs API 33.
 */
package app.config;

import android.content.ComponentName;
import android.content.Intent;

public final class ChosenComponentIntents {

    public static Object getChosenComponent(Intent intent) {
        return intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT", ComponentName.class);
    }
}
