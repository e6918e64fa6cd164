/*
 * Receives main-path input packets for a processing node. If the packet's request was released,
 * the image is closed and the packet dropped without logging. Otherwise a ProcessingTask of kind
 * 1, carrying the node and the packet, is queued on the node's executor. Any throwable is rethrown
 * unchanged.
 */
package capture;

import app.task.dispatch.ProcessingTask;

import util.Acceptor;

public final class ProcessedImageConsumer implements Acceptor {
    public final ProcessingNode processor;

    public ProcessedImageConsumer(ProcessingNode p) {
        this.processor=p;
    }

    @Override
    public final void accept(Object t2) {
        try {
            ProcessingNode.InputPacket packet=(ProcessingNode.InputPacket)t2;

            ProcessingNode processingNode = this.processor;
            if (packet.getCaptureRequest().callbacks.released) {
                // The capture request has been aborted, skip the image.
                packet.getImage().close();
                // The early return keeps a closed image from ever reaching the executor.
                return;
            }
            // ProcessingTask kind 1 takes the node and the packet; the released check has already
            // been done, on the calling thread.
            ProcessingTask processingTask = new ProcessingTask(1, processingNode, packet);
            processingNode.executor.execute(processingTask);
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
