/*
 * Receives postview input packets for a processing node. If the packet's request was released, its
 * image is logged as skipped and closed. Otherwise TaskRunnable kind 0 is queued on the node's
 * executor to turn the image into a bitmap. Any throwable is rethrown unchanged.
 */
package capture;

import app.core.Logger2;

import util.Acceptor;

public final class PostviewConsumer implements Acceptor {
    public final ProcessingNode processor;

    public PostviewConsumer(ProcessingNode p) {
        this.processor=p;
    }

    @Override
    public final void accept(Object t2) {
        try {
            // Input that is not an InputPacket fails this cast inside the try block and is
            // rethrown as a ClassCastException.
            ProcessingNode.InputPacket outputPacket=(ProcessingNode.InputPacket)t2;
            ProcessingNode processingNode = this.processor;
            if (outputPacket.getCaptureRequest().callbacks.released) {
                // The capture request has been aborted, skip the image.
                Logger2.i("ProcessingNode", "The postview image is "
                        + "closed due to request aborted");
                // No task will take this image, so it has to be closed here.
                outputPacket.getImage().close();
            } else {
                // TaskRunnable kind 0 receives the node and the packet and runs the bitmap
                // conversion off the calling thread, on the node's executor.
                processingNode.executor.execute(new TaskRunnable(0, processingNode, outputPacket));
            }
        } catch (Throwable th2) {
            throw rethrowUnchecked(th2);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
