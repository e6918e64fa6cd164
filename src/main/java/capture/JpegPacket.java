/*
 * Immutable input for the JPEG encode step, pairing a Bitmap DataPacket with the quality to encode
 * it at. Both values take part in equals and hashCode, and any JpegEncodeOperation.Input can be
 * compared against it.
 */
package capture;

import android.graphics.Bitmap;

import pipeline.DataPacket;
import text.TextUtil;

public final class JpegPacket extends JpegEncodeOperation.Input {
    public final DataPacket<Bitmap> packet;
    public final int jpegQuality;

    public JpegPacket(DataPacket<Bitmap> packet, int jpegQuality) {
        if (packet == null) {
            throw new NullPointerException("Null packet");
        }
        this.packet = packet;
        // The quality is stored without any range check, so whatever int is passed reaches the
        // encoder as given.
        this.jpegQuality = jpegQuality;
    }

    @Override
    public final int jpegQuality() {
        return jpegQuality;
    }

    @Override
    public final DataPacket<Bitmap> packet() {
        return packet;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        if (other instanceof JpegEncodeOperation.Input) {
            JpegEncodeOperation.Input input = (JpegEncodeOperation.Input) other;
            DataPacket<Bitmap> otherPacket = input.packet();
            // Returns true only when the packets are equal and the qualities match; a difference
            // in either gives false.
            return !packet.equals(otherPacket) || jpegQuality != input.jpegQuality() ? false : equal;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Quality enters only through the final XOR, so two equal packets with qualities 90 and 95
        // get hashes that differ by 90 ^ 95 = 5, that is in bits 0 and 2.
        return (packet.hashCode() ^ 0xf4243) * 1000003 ^ jpegQuality;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("In{packet=").append(packet).append(", jpegQuality=");
        return TextUtil.finish(jpegQuality, "}", builder);
    }
}
