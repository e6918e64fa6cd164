/*
 * Immutable value holder implementing CaptureInputNode.Input, whose accessors return the
 * constructor arguments unchanged. equals, hashCode and toString cover all eight stored values.
 * The reader factory and the postview settings may be null; the other references are dereferenced
 * directly.
 */
package capture;

import android.util.Size;

import core.ImageReaderFactory;

import java.util.ArrayList;
import java.util.List;

import pipeline.DataEdge;

public final class CaptureConfig extends CaptureInputNode.Input {
    public final Size size;
    public final int inputFormat;
    /**
     * Raw ArrayList exposed as List<Integer> by outputFormats(). The reference is stored as given,
     * so later changes made through it show up in equals and hashCode.
     */
    public final ArrayList outputFormats;
    public final boolean virtualCamera;
    public final ImageReaderFactory imageReaderProxyProvider;
    public final DefaultPostviewSettings postviewSettings;
    public final DataEdge<ProcessingRequest> requestEdge;
    public final DataEdge<CaptureController.CaptureError> errorEdge;

    public CaptureConfig(Size size, int inputFormat, ArrayList outputFormats, boolean virtualCamera,
            ImageReaderFactory imageReaderProxyProvider, DefaultPostviewSettings postviewSettings, DataEdge requestEdge,
            DataEdge errorEdge) {
        // Only size is null-checked. outputFormats, requestEdge and errorEdge are dereferenced by
        // equals and hashCode, so those calls rely on them being non-null.
        if (size == null) {
            throw new NullPointerException("Null size");
        }
        this.size = size;
        this.inputFormat = inputFormat;
        this.outputFormats = outputFormats;
        this.virtualCamera = virtualCamera;
        this.imageReaderProxyProvider = imageReaderProxyProvider;
        this.postviewSettings = postviewSettings;
        this.requestEdge = requestEdge;
        this.errorEdge = errorEdge;
    }

    @Override
    public final DataEdge<CaptureController.CaptureError> errorEdge() {
        return errorEdge;
    }

    @Override
    public final ImageReaderFactory imageReaderProxyProvider() {
        return imageReaderProxyProvider;
    }

    @Override
    public final int inputFormat() {
        return inputFormat;
    }

    @Override
    public final List<Integer> outputFormats() {
        return outputFormats;
    }

    @Override
    public final PostviewSettings postviewSettings() {
        return postviewSettings;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        // Compares through the interface accessors, so any Input implementation holding equal
        // values is equal to this one, not only another CaptureConfig.
        if (other instanceof CaptureInputNode.Input) {
            CaptureInputNode.Input input = (CaptureInputNode.Input) other;
            Size otherSize = input.size();
            if (size.equals(otherSize) && inputFormat == input.inputFormat() && outputFormats.equals(input.outputFormats())
                    && virtualCamera == input.virtualCamera()) {
                ImageReaderFactory provider = this.imageReaderProxyProvider;
                // The nullable fields match when both sides are null, and otherwise match by
                // equals.
                if (provider == null ? input.imageReaderProxyProvider() == null
                        : provider.equals(input.imageReaderProxyProvider())) {
                    DefaultPostviewSettings settings = this.postviewSettings;
                    if ((settings == null ? input.postviewSettings() == null : settings.equals(input.postviewSettings()))
                            && requestEdge.equals(input.requestEdge()) && errorEdge.equals(input.errorEdge())) {
                        return equal;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final DataEdge<ProcessingRequest> requestEdge() {
        return requestEdge;
    }

    @Override
    public final Size size() {
        return size;
    }

    @Override
    public final boolean virtualCamera() {
        return virtualCamera;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field and multiplies by the prime 1000003 (0xf4243 is that same
        // prime), starting from size's hash. Booleans contribute 1231 for true and 1237 for false,
        // as Boolean.hashCode does, and a null nullable field contributes 0.
        int hash = ((((size.hashCode() ^ 0xf4243) * 1000003 ^ inputFormat) * 1000003 ^ outputFormats.hashCode()) * 1000003
                ^ (this.virtualCamera ? 1231 : 1237)) * 1000003;
        ImageReaderFactory provider = this.imageReaderProxyProvider;
        int hash1 = (hash ^ (provider == null ? 0 : provider.hashCode())) * 1000003;
        DefaultPostviewSettings settings = this.postviewSettings;
        return ((hash1 ^ (settings != null ? settings.hashCode() : 0)) * 1000003 ^ requestEdge.hashCode()) * 1000003
                ^ errorEdge.hashCode();
    }

    @Override
    public final String toString() {
        return "In{size=" + size + ", inputFormat=" + inputFormat + ", outputFormats=" + outputFormats
                + ", virtualCamera=" + virtualCamera + ", imageReaderProxyProvider=" + imageReaderProxyProvider
                + ", postviewSettings=" + postviewSettings + ", requestEdge=" + requestEdge + ", errorEdge="
                + errorEdge + "}";
    }
}
