/*
 * Finds a byte position for a target time in an MPEG program stream. It peeks a window of up to
 * 20000 bytes, locates pack headers and compares each pack's adjusted SCR timestamp with the
 * target. The outer class only passes its arguments to BinarySeeker, and the nested seeker is the
 * TimestampSeeker that BinarySeeker calls with the input at the position it wants examined.
 * searchForTimestamp and onSeekFinished share the scratch buffer: each search resizes it to the
 * window, and onSeekFinished swaps in an empty array once seeking ends.
 */
package app.handlers;

import common.ParsableBytes;
import common.PtsAdjuster;
import common.Util;
import extractor.BinarySeeker;
import extractor.PeekableInput;

import java.io.IOException;

public final class MpegPsExtractor
extends BinarySeeker {
    // Reads a big-endian 32-bit value starting at the given offset.
    public static int readInt32(byte[] bytes, int offset) {
        int next = offset + 1;
        int after = next + 1;
        return (bytes[next] & 255) << 16 | (bytes[offset] & 255) << 24 | (bytes[after] & 255) << 8 | bytes[after + 1] & 255;
    }

    public MpegPsExtractor(BinarySeeker.TimeConverter timeConverter, BinarySeeker.TimestampSeeker timestampSeeker, long durationUs, long floorTimeUs, long ceilingTimeUs, long floorPosition, long ceilingPosition, int minimumSearchRange) {
        super(timeConverter, timestampSeeker, durationUs, floorTimeUs, ceilingTimeUs, floorPosition, ceilingPosition, minimumSearchRange);
    }

    public static final class MpegPsSeeker
    implements BinarySeeker.TimestampSeeker {
        public final PtsAdjuster adjuster;
        /**
         * Reused across searches, so a call does not allocate a fresh array; it only ever holds
         * the current peeked window.
         */
        public final ParsableBytes scratch;

        public MpegPsSeeker(PtsAdjuster adjuster) {
            this.adjuster = adjuster;
            this.scratch = new ParsableBytes();
        }

        @Override
        public final BinarySeeker.SearchResult searchForTimestamp(PeekableInput input, long targetTimestamp) throws IOException {
            // Peeking does not move the input, so every position in a result is this start plus an
            // index into the window.
            long startPosition = input.getPosition();
            // The window is capped at 20000 bytes and at what remains of the input, so near the
            // end it can be shorter; the cast cannot overflow because the value is at most 20000.
            int bytesToSearch = (int) Math.min(20000L, input.getLength() - startPosition);
            ParsableBytes buffer = this.scratch;
            buffer.reset(bytesToSearch);
            input.peekFully(buffer.data, 0, bytesToSearch);
            int lastPackEnd = -1;
            int lastScrOffset = -1;
            long lastScrTimeUs = -9223372036854775807L;
            while (buffer.bytesLeft() >= 4) {
                // 442 (0x1BA) marks the start of a pack header
                if (MpegPsExtractor.readInt32(buffer.data, buffer.position) != 442) {
                    // Bytes before the first pack start code, or between packs, are stepped over
                    // one at a time.
                    buffer.skipBytes(1);
                    continue;
                }
                buffer.skipBytes(4);
                long scr = ScrTimestampReader.readScrValue(buffer);
                // When the reader returns the unset marker, the pack is still walked but the
                // search state is not changed.
                if (scr != -9223372036854775807L) {
                    long scrTimeUs = this.adjuster.adjust(scr);
                    // On the first SCR past the target, if no earlier SCR was recorded in this
                    // window, the result is type -1 with that SCR time and the start position;
                    // otherwise it is type 0 at the offset of the last recorded SCR.
                    if (scrTimeUs > targetTimestamp) {
                        if (lastScrTimeUs == -9223372036854775807L) {
                            return new BinarySeeker.SearchResult(-1, scrTimeUs, startPosition);
                        }
                        return new BinarySeeker.SearchResult(0, -9223372036854775807L, startPosition + lastScrOffset);
                    }
                    // A pack whose SCR lies within 100000 us before the target counts as a hit.
                    // With a target of 1,000,000 and an SCR of 950,000, the sum 1,050,000 exceeds
                    // the target, so the current position is returned. An SCR of 850,000 is only
                    // recorded, and scanning continues.
                    if (scrTimeUs + 100000L > targetTimestamp) {
                        long packPosition = startPosition + buffer.position;
                        return new BinarySeeker.SearchResult(0, -9223372036854775807L, packPosition);
                    }
                    lastScrOffset = buffer.position;
                    lastScrTimeUs = scrTimeUs;
                }
                // The limit is kept so every truncated case below can jump to the window end,
                // which also ends the outer loop.
                int limit = buffer.limit;
                // Skip the rest of the pack: stuffing, an optional system header and the PES packets
                skipPack: {
                    // Ten bytes cover the nine skipped bytes plus the byte that carries the
                    // stuffing length.
                    if (buffer.bytesLeft() < 10) {
                        buffer.setPosition(limit);
                    } else {
                        buffer.skipBytes(9);
                        // Only the low three bits count, so stuffing is 0 to 7 bytes.
                        int stuffingLength = buffer.readUnsignedByte() & 7;
                        if (buffer.bytesLeft() < stuffingLength) {
                            buffer.setPosition(limit);
                        } else {
                            buffer.skipBytes(stuffingLength);
                            if (buffer.bytesLeft() >= 4) {
                                // 443 (0x1BB) marks a system header
                                if (MpegPsExtractor.readInt32(buffer.data, buffer.position) == 443) {
                                    buffer.skipBytes(4);
                                    // The two-byte length counts the header bytes that follow it;
                                    // a header longer than the rest of the window jumps to the
                                    // end.
                                    int headerLength = buffer.readUnsignedShort();
                                    if (buffer.bytesLeft() < headerLength) {
                                        buffer.setPosition(limit);
                                        break skipPack;
                                    }
                                    buffer.skipBytes(headerLength);
                                }
                                while (buffer.bytesLeft() >= 4) {
                                    int startCode = MpegPsExtractor.readInt32(buffer.data, buffer.position);
                                    // Stop at the next pack header, at the end code (441) or at anything that is not a start code
                                    if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                        break;
                                    }
                                    buffer.skipBytes(4);
                                    if (buffer.bytesLeft() < 2) {
                                        buffer.setPosition(limit);
                                        break;
                                    }
                                    // Each packet is a four-byte start code, a two-byte length and
                                    // that many bytes. The jump is clamped to the limit, so a
                                    // 2000-byte packet with 500 bytes left lands at the window
                                    // end.
                                    int packetLength = buffer.readUnsignedShort();
                                    buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                                }
                            } else {
                                buffer.setPosition(limit);
                            }
                        }
                    }
                }
                // Marks where the last walked pack ended; it is used only if no SCR passes the
                // target.
                lastPackEnd = buffer.position;
            }
            // Every SCR found was more than 100000 us before the target, so the result is type -2
            // with the last SCR time and the end of the last pack.
            if (lastScrTimeUs != -9223372036854775807L) {
                return new BinarySeeker.SearchResult(-2, lastScrTimeUs, startPosition + lastPackEnd);
            }
            // Reached when the window holds no pack with a readable SCR.
            return BinarySeeker.SearchResult.NO_TIMESTAMP_IN_RANGE;
        }

        @Override
        public final void onSeekFinished() {
            // Resetting to the shared empty array drops the reference to the last window; the next
            // search resets the buffer to its own size.
            byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
            ParsableBytes buffer = this.scratch;
            buffer.reset(emptyBytes, emptyBytes.length);
        }
    }
}
