/*
 * Keeps sample bytes in a singly linked chain of nodes, each covering a fixed-length half-open
 * absolute byte range and holding one pooled Allocation once written. preAppend gives the write
 * node an allocation and links an empty successor. The static copy helpers read across node
 * boundaries, and readSampleData uses them to parse an optional encryption header and size prefix
 * before copying the payload. discardTo returns consumed allocations, and the pool's counters are
 * changed here only inside synchronized (pool).
 */
package app.media;

import util.Assertions;
import util.ByteArrayReader;
import util.Util2;

import android.media.MediaCodec;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import decoder.EncryptionState;
import extractor.SampleOutput;
import memory.Allocation;
import memory.Allocator;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class SampleDataQueue {
    public final Allocator allocator;
    public final int allocationSize;
    /**
     * preAppend measures the space left in writeNode from this position.
     */
    public long readPosition;
    /**
     * Moved forward by discardTo when it lies before the new first node.
     */
    public AllocationNode readNode;
    public final ByteArrayReader scratch;
    public AllocationNode firstNode;
    public AllocationNode writeNode;

    /**
     * A node has no allocation until preAppend assigns one, and preAppend sets next at the same
     * moment; discardTo clears both together.
     */
    public static final class AllocationNode {
        @Nullable
        public Allocation allocation;
        public long startPosition;
        public long endPosition;
        @Nullable
        public AllocationNode next;

        public AllocationNode(long startPosition, int allocationLength) {
            Assertions.checkState(allocation == null);
            this.startPosition = startPosition;
            // The range is half-open: start 0 with length 100 covers positions 0 to 99, and the
            // successor starts at 100.
            this.endPosition = startPosition + (long) allocationLength;
        }
    }

    public SampleDataQueue(Allocator alloc) {
        allocator = alloc;
        allocationSize = alloc.individualAllocationLength;
        scratch = new ByteArrayReader(32);
        AllocationNode initialNode = new AllocationNode(0, allocationSize);
        firstNode = initialNode;
        readNode = initialNode;
        writeNode = initialNode;
    }

    /**
     * Copies length bytes from absolutePosition into target and returns the node holding the next
     * unread byte; allocated nodes must cover the whole range.
     */
    public static AllocationNode copyToByteBuffer(AllocationNode node, long absolutePosition, ByteBuffer target, int length) {
        // Advance to the node that holds absolutePosition.
        for (; absolutePosition >= node.endPosition; node = node.next) {}
        while (length > 0) {
            // With 100-byte nodes, position 150 and length 80, the walk skips the first node,
            // copies 50 bytes from index 50 of the second, then 30 bytes from index 0 of the
            // third.
            int toCopy = Math.min(length, (int) (node.endPosition - absolutePosition));
            Allocation allocation = node.allocation;
            target.put(allocation.data, (int) (absolutePosition - node.startPosition) + allocation.offset, toCopy);
            length -= toCopy;
            absolutePosition += (long) toCopy;
            if (absolutePosition == node.endPosition) {
                node = node.next;
            }
        }
        return node;
    }

    public static AllocationNode copyToByteArray(AllocationNode node, long absolutePosition, byte[] target, int length) {
        // Advance to the node that holds absolutePosition.
        for (; absolutePosition >= node.endPosition; node = node.next) {}
        int remaining = length;
        while (remaining > 0) {
            int toCopy = Math.min(remaining, (int) (node.endPosition - absolutePosition));
            Allocation allocation = node.allocation;
            System.arraycopy(allocation.data, (int) (absolutePosition - node.startPosition) + allocation.offset, target, length - remaining, toCopy);
            remaining -= toCopy;
            absolutePosition += (long) toCopy;
            if (absolutePosition == node.endPosition) {
                node = node.next;
            }
        }
        return node;
    }

    /**
     * Reads the sample that extrasHolder's offset and size describe into buffer's encryption
     * state, data and supplemental data, and returns the node to resume from.
     */
    public static AllocationNode readSampleData(AllocationNode node, DecoderInputBuffer buffer, AdScaffold.SampleInfo extrasHolder, ByteArrayReader scratch) {
        // Encrypted sample: read the signal byte, the IV and the subsample layout first.
        if (buffer.c(1073741824)) {
            long offset = extrasHolder.offset;
            scratch.reset(1);
            AllocationNode afterSignal = copyToByteArray(node, offset, scratch.data, 1);
            long position = offset + 1L;
            byte[] scratchData = scratch.data;
            int i = 0;
            byte signalByte = scratchData[0];
            int subsampleEncryption;
            // The signal byte's top bit flags subsample encryption and its low seven bits give the
            // IV size; 0x88 means subsamples are on and the IV is 8 bytes.
            if ((signalByte & 0x80) != 0) {
                subsampleEncryption = 1;
            } else {
                subsampleEncryption = 0;
            }
            int ivSize = signalByte & 0x7f;
            EncryptionState encryption = buffer.c;
            byte[] iv = encryption.iv;
            // A fresh IV array is 16 bytes long and a reused one is zero-filled first, so the
            // bytes past a short IV are zero.
            if (iv == null) {
                encryption.iv = new byte[16];
            } else {
                Arrays.fill(iv, (byte) 0);
            }
            node = copyToByteArray(afterSignal, position, encryption.iv, ivSize);
            position += ivSize;
            int subsampleCount;
            if (subsampleEncryption != 0) {
                scratch.reset(2);
                node = copyToByteArray(node, position, scratch.data, 2);
                position += 2L;
                subsampleCount = scratch.readUnsignedShort();
            } else {
                subsampleCount = 1;
            }
            int[] clearDataSizes = encryption.clearDataSizes;
            if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
                clearDataSizes = new int[subsampleCount];
            }
            int[] encryptedDataSizes = encryption.encryptedDataSizes;
            if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
                encryptedDataSizes = new int[subsampleCount];
            }
            if (subsampleEncryption != 0) {
                // Each subsample entry is 6 bytes, a 2-byte clear size followed by a 4-byte
                // encrypted size, so 3 subsamples need 18 bytes.
                int subsampleDataLength = subsampleCount * 6;
                scratch.reset(subsampleDataLength);
                node = copyToByteArray(node, position, scratch.data, subsampleDataLength);
                position += (long) subsampleDataLength;
                scratch.setPosition(0);
                for (; i < subsampleCount; i++) {
                    clearDataSizes[i] = scratch.readUnsignedShort();
                    encryptedDataSizes[i] = scratch.readInt();
                }
            } else {
                clearDataSizes[0] = 0;
                // Without subsample data, the rest of the sample is one encrypted run: a 100-byte
                // sample with a 1-byte signal and an 8-byte IV gives 0 clear and 91 encrypted
                // bytes.
                encryptedDataSizes[0] = extrasHolder.size - (int) (position - extrasHolder.offset);
            }
            SampleOutput.CryptoInfoHolder cryptoData = extrasHolder.cryptoData;
            byte[] key = cryptoData.key;
            byte[] ivBytes = encryption.iv;
            encryption.subSampleCount = subsampleCount;
            encryption.clearDataSizes = clearDataSizes;
            encryption.encryptedDataSizes = encryptedDataSizes;
            encryption.key = key;
            encryption.iv = ivBytes;
            int mode = encryption.mode = cryptoData.mode;
            int encryptedBlocks = encryption.encryptedBlocks = cryptoData.encryptedBlocks;
            int clearBlocks = encryption.clearBlocks = cryptoData.clearBlocks;
            MediaCodec.CryptoInfo frameworkInfo = encryption.frameworkCryptoInfo;
            frameworkInfo.numSubSamples = subsampleCount;
            frameworkInfo.numBytesOfClearData = clearDataSizes;
            frameworkInfo.numBytesOfEncryptedData = encryptedDataSizes;
            frameworkInfo.key = key;
            frameworkInfo.iv = ivBytes;
            frameworkInfo.mode = mode;
            // MediaCodec.CryptoInfo.setPattern exists only from API 24, so the block pattern is
            // applied to the framework info only there.
            if (Util2.sdkInt >= 24) {
                EncryptionState.CryptoPatternHolder patternHolder = encryption.patternHolder;
                patternHolder.getClass();
                MediaCodec.CryptoInfo.Pattern pattern = patternHolder.pattern;
                pattern.set(encryptedBlocks, clearBlocks);
                patternHolder.frameworkCryptoInfo.setPattern(pattern);
            }
            long sampleOffset = extrasHolder.offset;
            // Trims the header off the sample so the payload read below starts after it; a 9-byte
            // header moves offset by 9 and cuts size by 9.
            int bytesRead = (int) (position - sampleOffset);
            extrasHolder.offset = sampleOffset + bytesRead;
            extrasHolder.size -= bytesRead;
        }
        AllocationNode result;
        // Samples with supplemental data start with the four-byte size of the sample itself.
        if (buffer.c(268435456)) {
            scratch.reset(4);
            AllocationNode afterSize = copyToByteArray(node, extrasHolder.offset, scratch.data, 4);
            int sampleSize = scratch.readInt();
            extrasHolder.offset += 4L;
            extrasHolder.size -= 4;
            // Example: with 120 bytes left, including the 4-byte prefix, and a prefix value of
            // 100, the data buffer gets 100 bytes and the supplemental buffer gets the other 16.
            buffer.f(sampleSize);
            AllocationNode afterSample = copyToByteBuffer(afterSize, extrasHolder.offset, buffer.d, sampleSize);
            extrasHolder.offset += (long) sampleSize;
            int supplementalSize = extrasHolder.size - sampleSize;
            extrasHolder.size = supplementalSize;
            Buffer supplementalData = buffer.g;
            // An existing supplemental buffer is cleared and reused when its capacity is large
            // enough; otherwise a new one of exactly the needed size replaces it.
            if (supplementalData != null && supplementalData.capacity() >= supplementalSize) {
                ((Buffer) buffer.g).clear();
            } else {
                buffer.g = ByteBuffer.allocate(supplementalSize);
            }
            result = copyToByteBuffer(afterSample, extrasHolder.offset, buffer.g, extrasHolder.size);
        } else {
            buffer.f(extrasHolder.size);
            result = copyToByteBuffer(node, extrasHolder.offset, buffer.d, extrasHolder.size);
        }
        return result;
    }

    /**
     * Frees every node that ends at or before absolutePosition, oldest first, and stops at the
     * first node that still reaches past it; -1 means there is nothing to discard.
     */
    public final void discardTo(long absolutePosition) {
        if (absolutePosition != -1) {
            AllocationNode allocationNode = this.firstNode;
            while (true) {
                if (absolutePosition >= allocationNode.endPosition) {
                    Allocator pool = this.allocator;
                    Allocation allocation = allocationNode.allocation;
                    // Under the pool's lock, the allocation is pushed onto the free stack and
                    // allocatedCount drops; notifyAll wakes any thread waiting on the pool.
                    synchronized (pool) {
                        Allocation[] available = pool.availableAllocations;
                        int count = pool.availableCount;
                        pool.availableCount = count + 1;
                        available[count] = allocation;
                        pool.allocatedCount--;
                        pool.notifyAll();
                    }
                    AllocationNode discarded = this.firstNode;
                    discarded.allocation = null;
                    AllocationNode nextNode = discarded.next;
                    discarded.next = null;
                    this.firstNode = nextNode;
                    allocationNode = nextNode;
                } else {
                    // The new head becomes readNode if readNode lay before it, so readNode is not
                    // left on a freed node.
                    if (this.readNode.startPosition < allocationNode.startPosition) {
                        this.readNode = allocationNode;
                    }
                    return;
                }
            }
        }
    }

    /**
     * Makes sure writeNode has storage and returns how many of requiredLength bytes fit between
     * readPosition and writeNode's end; with an end of 200, readPosition 150 and 80 requested, it
     * returns 50.
     */
    public final int preAppend(int requiredLength) {
        AllocationNode lastNodeWithSpace = this.writeNode;
        if (lastNodeWithSpace.allocation == null) {
            Allocator pool = this.allocator;
            Allocation allocation;
            synchronized (pool) {
                int allocated = ++pool.allocatedCount;
                int available = pool.availableCount;
                // Reuses the top of the free stack when one exists and nulls the slot it came
                // from; otherwise it allocates a new array of the allocator's individual length,
                // doubling the free array once allocatedCount exceeds its length.
                if (available > 0) {
                    Allocation[] allocations = pool.availableAllocations;
                    available--;
                    pool.availableCount = available;
                    allocation = allocations[available];
                    allocation.getClass();
                    pool.availableAllocations[pool.availableCount] = null;
                } else {
                    allocation = new Allocation(new byte[pool.individualAllocationLength], 0);
                    Allocation[] allocations = pool.availableAllocations;
                    if (allocated > allocations.length) {
                        pool.availableAllocations = Arrays.copyOf(allocations, allocations.length * 2);
                    }
                }
            }
            // The successor starts where writeNode ends, which keeps the chain's ranges
            // contiguous; writeNode itself is not moved here.
            AllocationNode nextNode = new AllocationNode(this.writeNode.endPosition, this.allocationSize);
            lastNodeWithSpace.allocation = allocation;
            lastNodeWithSpace.next = nextNode;
        }
        return Math.min(requiredLength, (int) (this.writeNode.endPosition - this.readPosition));
    }
}
