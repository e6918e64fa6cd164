/*
 * Adapts one stored pair to four callback shapes: building a primitive from key material,
 * forwarding parse results to InLineParser.n, looking up a named query in a LocalStore, and
 * passing a finished task to FlutterFirebaseAuthUser.D. Each method casts both fields to its own
 * types, so an instance works only for the method that matches the pair it was built with.
 */
package app.callbacks3;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthUser;
import io.flutter.plugins.firebase.auth.GeneratedAndroidFirebaseAuth;

import java.security.GeneralSecurityException;
import java.util.List;

import keyset.KeyInput;

import local.LocalStore;

import primitives.PrimitiveFactory;
import primitives.PrimitiveParams;

import support.Supplier;

public final class AuthUserCallback implements NonNullConsumer, OnCompleteListener, Supplier {

    public final Object user;

    public final Object result;

    public AuthUserCallback(Object user, Object result) {
        this.user = user;
        this.result = result;
    }

    /**
     * Casts the fields to a factory and its params, then builds from the source's material with
     * the params' options; a GeneralSecurityException from the factory reaches the caller.
     */
    public Object createPrimitive(KeyInput.Source source) throws GeneralSecurityException {
        PrimitiveFactory factory = (PrimitiveFactory) this.user;
        PrimitiveParams params = (PrimitiveParams) this.result;
        return factory.create(source.material(), params.options());
    }

    @Override
    public void accept(Object obj) {
        InLineParser.n((InLine.Builder) this.user, (List) this.result, (ParseResult) obj);
    }

    @Override
    public Object get() {
        LocalStore localStore = (LocalStore) this.user;
        String name = (String) this.result;
        // Returns whatever the store's named query lookup yields for this name.
        return localStore.namedQueries.lookup(name);
    }

    @Override
    public final void onComplete(Task task) {
        FlutterFirebaseAuthUser.D((FirebaseUser) this.user, (GeneratedAndroidFirebaseAuth.Result) this.result, task);
    }
}
