/*
 * Routes image frames coming from a ProcessingPipeline. If the frame's request session is marked
 * aborted, the image is closed on the calling thread and dropped. Otherwise an
 * ImageProcessRunnable of kind 0 processes the frame on the owner's executor.
 */
package app.dispatch3;

import app.util.ValueConsumer;

public final class AbortingImageConsumer implements ValueConsumer {

        public final ProcessingPipeline mOwner;
    
        public AbortingImageConsumer(ProcessingPipeline owner) {
            mOwner = owner;
        }
    
        @Override
        public final void accept(Object o) {
            ProcessingPipeline.ImageFrame imageFrame = (ProcessingPipeline.ImageFrame) o;
            // Check if the request has been aborted.
            boolean isAborted = imageFrame.getRequest().session.aborted;
            if (isAborted) {
                try {
                    imageFrame.getImage().close();
                } catch (Exception e) {
                    // sneakyThrow rethrows the checked exception from close() unchanged, so
                    // accept() needs no throws clause.
                    throw sneakyThrow(e);
                }
                return;
            }
            // Process the image further for non-aborted requests.
            mOwner.executor.execute(new ImageProcessRunnable(0, mOwner, imageFrame));
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
