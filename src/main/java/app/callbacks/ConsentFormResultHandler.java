/*
 * Turns the dismissal of a consent form into an integer reply on a Flutter method channel, holding
 * the pending result from construction until the listener fires.
 */
package app.callbacks;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import io.flutter.plugin.common.MethodChannel;

// Reports the dismissal error code (1 to 4) of the consent form, or 0 when there is none or it is not one of those.
public final class ConsentFormResultHandler implements ConsentForm.OnConsentFormDismissedListener {

    public final MethodChannel.Result result;

    public ConsentFormResultHandler(final MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public void onConsentFormDismissed(final FormError formError) {
        // A null error becomes a null code and therefore a reply of 0.
        final Integer errorCode = (formError != null) ? formError.getErrorCode() : null;

        // Any other code, such as 7, also stays 0, because the chain copies only the four listed
        // values.
        int code = 0;
        if (errorCode != null && errorCode == 1) {
            code = 1;
        } else if (errorCode != null && errorCode == 4) {
            code = 4;
        } else if (errorCode != null && errorCode == 2) {
            code = 2;
        } else if (errorCode != null && errorCode == 3) {
            code = 3;
        }

        // The reply always goes through success, even when an error code is reported.
        this.result.success(code);
    }
}
