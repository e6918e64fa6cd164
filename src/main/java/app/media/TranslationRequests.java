/*
 * Returns a new platform ViewTranslationRequest.Builder, an API level 31 type, for an autofill id
 * and a virtual child id.
 */
package app.media;

import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public final class TranslationRequests {
    public static ViewTranslationRequest.Builder create(AutofillId autofillId, long extendedVirtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, extendedVirtualChildId);
    }
}
