/*
 * Routes a Consumer value by kind to ProcessLifecycleOwner.b with a Handler, to
 * MraidInteractor.handlePlayVideo with a string, or to StaticResourceParser.a with a list and an
 * exception. The parameter is named handler, but only the default branch treats it as one; the
 * other branches cast it to a string or an exception.
 */
package app.consumers;

import android.os.Handler;

import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.parser.StaticResourceParser;

import java.util.ArrayList;

public final class PlayVideoConsumer implements Consumer
{
    // selects which of the merged consumer bodies runs
    public final int kind;
    public final Object target;
    
    public PlayVideoConsumer(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void accept(Object handler) {
        switch (kind) {
            default:
                ProcessLifecycleOwner.b((ProcessLifecycleOwner) target, (Handler) (Object) handler);
                break;
            case 0:
                ((MraidInteractor) target).handlePlayVideo((String) (Object) handler);
                break;
            case 1:
                StaticResourceParser.a((ArrayList) target, (Exception) (Object) handler);
        }
    }
}
