/*
 * Bridges two callback types with one pair of fields. Parse results go with two Lists to
 * ArrayXmlClassParser.c, and a completed platform-service Bundle goes with a token login handler
 * and request to GetTokenLoginMethodHandler.a. The field types differ by role, so each instance
 * suits only one.
 */
package app.callbacks3;

import android.os.Bundle;

import com.facebook.internal.PlatformServiceClient;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class LoginCompletionConsumer implements NonNullConsumer, PlatformServiceClient.CompletedListener {
    public final Object first;
    public final Object second;

    public LoginCompletionConsumer(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object obj) {
        ArrayXmlClassParser.c((List) this.first, (List) this.second, (ParseResult) obj);
    }

    @Override
    public void completed(Bundle bundle) {
        // The Bundle is passed through as received, and the stored handler and request must match
        // the casts or completion throws.
        GetTokenLoginMethodHandler.a((GetTokenLoginMethodHandler) this.first, (LoginClient.Request) this.second, bundle);
    }
}
