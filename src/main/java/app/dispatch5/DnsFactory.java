/*
 * Container factory choosing between DiPlayerLayer.u for type 0 and DiDns.e for every other type,
 * each called with the caller's DiConstructor.
 */
package app.dispatch5;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class DnsFactory implements ClassFactory {
    public final int type;

    public DnsFactory(int type) {
        // Fixed for the factory's lifetime.
        this.type = type;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.type) {
            case 0:
                return DiPlayerLayer.u(diConstructor);
            default:
                return DiDns.e(diConstructor);
        }
    }
}
