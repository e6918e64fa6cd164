/*
 * Keeps a free list of 64 KiB ByteChunk slots measured against a target buffer size. When the
 * target shrinks, trim drops free slots until free plus outstanding chunks no longer exceed the
 * number of chunks the target needs.
 */
package media.bandwidth;

import java.util.Arrays;

import media.util.InternalApi;
import media.util.MediaUtil;

@InternalApi
public final class BlockPool {
    public ByteChunk[] allocations;
    public final boolean recycleEnabled;
    public final int allocationSize;
    public int availableCount = 0;
    public int outstandingCount;
    public int targetSize;

    public BlockPool() {
        this.recycleEnabled = true;
        this.allocationSize = 65536;
        this.allocations = new ByteChunk[100];
    }

    public final synchronized void setTargetBufferSize(int targetBufferSize) {
        boolean trimOnReduce;
        // Only a smaller target calls trim, because a larger one can never make the cached free
        // chunks excess.
        trimOnReduce = targetBufferSize < this.targetSize;
        targetSize = targetBufferSize;
        if (trimOnReduce) {
            trim();
        }
    }

    public final synchronized void trim() {
        int targetAllocationCount = MediaUtil.ceilDivide(this.targetSize, allocationSize);
        // Example: a target of 200000 needs ceil(200000/65536) = 4 chunks. With 3 outstanding, one
        // free chunk may stay, and with 5 outstanding the max clamps the count to 0 instead of
        // going negative.
        int targetAvailableCount = Math.max(0, targetAllocationCount - this.outstandingCount);
        if (targetAvailableCount < this.availableCount) {
            // Setting the trimmed slots to null drops the pool's references to those chunks, while
            // the slots below the new count keep theirs.
            Arrays.fill(this.allocations, targetAvailableCount, this.availableCount, null);
            this.availableCount = targetAvailableCount;
        }
    }
}
