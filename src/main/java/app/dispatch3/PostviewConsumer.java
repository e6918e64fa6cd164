/*
 * Filters postview frames coming from a ProcessingPipeline. A frame whose request session is
 * aborted is logged and its image closed at once. Any other frame is queued on the owner's
 * executor as a PostviewRunnable of kind 0.
 */
package app.dispatch3;

import app.dispatch.Log2;

import app.util.ValueConsumer;

public final class PostviewConsumer implements ValueConsumer {
    public final ProcessingPipeline mOwner;

    public PostviewConsumer(ProcessingPipeline owner) {
        mOwner = owner;
    }

    @Override
    public final void accept(Object o) {
        ProcessingPipeline.ImageFrame frame = (ProcessingPipeline.ImageFrame) o;
        // Closes the Image of an aborted request.
        boolean isAborted = frame.getRequest().session.aborted;
        if (isAborted) {
            Log2.i("ProcessingNode", "The postview image is closed due to request aborted");
            try {
                frame.getImage().close();
            } catch (Exception e) {
                // Checked exceptions from close() escape unchanged through sneakyThrow, which
                // casts the exception rather than wrapping it.
                throw sneakyThrow(e);
            }
            return;
        }
        mOwner.executor.execute(new PostviewRunnable(0, mOwner, frame));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
