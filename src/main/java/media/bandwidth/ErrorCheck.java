package media.bandwidth;

import java.io.IOException;

import media.util.InternalApi;

@InternalApi
public interface ErrorCheck {

    void maybeThrowError() throws IOException;

    /**
     * Implementation whose check does nothing and never throws.
     */
    final class NoErrorCheck implements ErrorCheck {

        @Override
        public final void maybeThrowError() {

        }
    }
}
