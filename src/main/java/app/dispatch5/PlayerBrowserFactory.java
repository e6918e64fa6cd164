package app.dispatch5;

import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

// Factory class that creates instances based on a type parameter
public final class PlayerBrowserFactory implements ClassFactory {
    public final int type; // Type to determine which factory method to use

    // Constructor to initialize the factory with a specific type
    public PlayerBrowserFactory(int type) {
        this.type = type;
    }

    // Method to create an instance based on the type
    @Override
    public final Object get(DiConstructor diConstructor) {
        // Type 0 selects the player layer. Any other value, not just 1, selects the browser layer,
        // so unknown types raise no error.
        switch (this.type) {
            case 0:
                return DiPlayerLayer.v(diConstructor);
            default:
                return DiBrowserLayer.b(diConstructor);
        }
    }
}
