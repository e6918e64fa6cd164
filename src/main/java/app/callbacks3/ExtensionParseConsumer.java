/*
 * Shares two captured values between two callbacks. accept() gives an Extension builder, a list
 * and the ParseResult to ExtensionParser. onConsentInfoUpdateSuccess() receives no argument and
 * gives the ConsentInformation and ConsentRequest to GdprHelper.
 */
package app.callbacks3;

import com.google.android.ump.ConsentInformation;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import guru.core.consent.gdpr.ConsentRequest;
import guru.core.consent.gdpr.GdprHelper;

import java.util.List;

public final class ExtensionParseConsumer implements NonNullConsumer, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Object owner;
    public final Object argument;

    public ExtensionParseConsumer(Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void accept(Object obj) {
        ExtensionParser.c((Extension.Builder) this.owner, (List) this.argument, (ParseResult) obj);
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        GdprHelper.d((ConsentInformation) this.owner, (ConsentRequest) this.argument);
    }
}
