// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which Maven Central serves
// only as an empty shell: a small working replacement with the members the analytics plugin calls.
// The app instance id is made once per install and kept in the app's preferences; the consent
// settings given are kept there too.
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;
import java.util.UUID;

public final class FirebaseAnalytics {
    public enum ConsentType { AD_STORAGE, ANALYTICS_STORAGE, AD_PERSONALIZATION, AD_USER_DATA }

    public enum ConsentStatus { GRANTED, DENIED }

    private static FirebaseAnalytics instance;
    private final SharedPreferences store;

    private FirebaseAnalytics(Context context) {
        store = context.getSharedPreferences("firebase_analytics", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics(context.getApplicationContext());
        return instance;
    }

    /** The id of this install: made on the first call, the same one after. */
    public Task<String> getAppInstanceId() {
        synchronized (store) {
            String id = store.getString("app_instance_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                store.edit().putString("app_instance_id", id).commit();
            }
            return Tasks.forResult(id);
        }
    }

    /** Keeps each given consent type's status; types not in the map keep what they had. */
    public void setConsent(Map<ConsentType, ConsentStatus> consentSettings) {
        SharedPreferences.Editor editor = store.edit();
        for (Map.Entry<ConsentType, ConsentStatus> e : consentSettings.entrySet()) {
            editor.putString("consent_" + e.getKey().name(), e.getValue().name());
        }
        editor.commit();
    }
}
