/*
 * Holds two captured objects and serves two callback interfaces with them, casting them
 * differently in each. As a NonNullConsumer it passes both lists and the incoming ParseResult to
 * IconParser.e. As the applovin callback it passes them, with the given activity, to p_2.b.
 */
package app.callbacks3;

import android.app.Activity;

import com.applovin.impl.sdk.k_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class IconParseConsumer implements NonNullConsumer, com.applovin.impl.d_2.b {

    public final Object first;
    public final Object second;

    public IconParseConsumer(Object list, Object list2) {
        this.first = list;
        this.second = list2;
    }

    /**
     * An instance built with two lists works only through this method, because the other method
     * casts the same fields to other types.
     */
    @Override
    public void accept(Object object) {
        IconParser.e((List) this.first, (List) this.second, (ParseResult) object);
    }

    @Override
    public void a(Activity activity) {
        com.applovin.impl.p_2.b((com.applovin.impl.m_2) this.first, (k_2) this.second, (MaxDebuggerAdUnitDetailActivity) activity);
    }
}
