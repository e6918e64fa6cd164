/*
 * Groups static helpers with thin delegations. Apply passes a string to RegistryXmlParser.b, test
 * passes ad markup to UbCommonInterface.e and getConstructor returns DefaultExtractorsFactory.b.
 * appendAndFail builds a message and fails, and entryIterator walks a protobuf map field's
 * entries.
 */
package app.callbacks3;

import com.explorestack.protobuf.MapField;
import com.smaato.sdk.core.ub.AdMarkup;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import errors.Failures;

import io.bidmachine.media3.extractor.DefaultExtractorsFactory;

import java.lang.reflect.Constructor;
import java.util.Iterator;

public final class MarkupRegistryAdapter implements CheckedFunction, Predicate,
        DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {
    /**
     * Appends number then the three strings with no separators into the caller's builder, so
     * earlier contents stay at the front.
     */
    public static void appendAndFail(StringBuilder sb, int number, String str, String str2, String str3) {
        sb.append(number);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        Failures.fail(sb.toString());
        // throw null raises NullPointerException if fail returns, so this method never completes
        // normally.
        throw null;
    }

    public static Iterator entryIterator(MapField mapField) {
        return mapField.getMap().entrySet().iterator();
    }

    @Override
    public Object apply(Object obj) {
        return RegistryXmlParser.b((String) obj);
    }

    @Override
    public Constructor getConstructor() {
        return DefaultExtractorsFactory.b();
    }

    @Override
    public boolean test(Object obj) {
        return UbCommonInterface.e((AdMarkup) obj);
    }
}
