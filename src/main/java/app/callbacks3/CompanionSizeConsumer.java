/*
 * Serves two unrelated callbacks whose meaning of first and second differs. As a candidate factory
 * it reads first as TrackChooser.Settings and second as an int array of per-group support, and
 * turns every format in a group into a VideoCandidate flagged against a size limit. As a
 * NonNullConsumer it reads both fields as Lists and hands them to CompanionAdsParser.b. An
 * instance therefore works for only one of the two roles.
 */
package app.callbacks3;

import android.graphics.Point;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

import media.FormatGroup;

import tracks.TrackChooser;

import util.MathUtil;

public final class CompanionSizeConsumer implements NonNullConsumer, TrackChooser.Candidate.Factory {
    public final Object first;
    public final Object second;

    public CompanionSizeConsumer(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public com.google.common.collect.n_2 create(int i, FormatGroup group, int[] support) {
        // This group-level value, looked up by group index i, goes to every candidate alongside
        // that format's own entry in support.
        int rendererSupport = ((int[]) this.second)[i];
        int minPixels;
        TrackChooser.Settings settings = (TrackChooser.Settings) this.first;
        Point point;
        // If either viewport dimension is Integer.MAX_VALUE, the limit stays unbounded and every
        // candidate below gets withinLimit true.
        if (settings.viewportWidth == Integer.MAX_VALUE || settings.viewportHeight == Integer.MAX_VALUE) {
            minPixels = Integer.MAX_VALUE;
        } else {
            // smallest pixel count among formats that nearly fill the viewport
            minPixels = Integer.MAX_VALUE;
            for (int index = 0; index < group.length; index++) {
                androidx.media3.common.a_2 format = group.formats[index];
                // Formats whose u or v is zero or negative are skipped and cannot lower the
                // minimum.
                if (format.u > 0 && format.v > 0) {
                    int width;
                    int height;
                    // the viewport is rotated when the format's orientation differs and rotation is allowed
                    if (settings.viewportOrientationMayChange && (format.u > format.v) != (settings.viewportWidth > settings.viewportHeight)) {
                        width = settings.viewportHeight;
                        height = settings.viewportWidth;
                    } else {
                        width = settings.viewportWidth;
                        height = settings.viewportHeight;
                    }
                    // The u:v ratio is fitted inside the viewport. For u 1920, v 1080 and viewport
                    // 1280x720, the check is 1382400 >= 1382400, so point becomes (1280,
                    // ceil(1382400/1920) = 720).
                    if (format.u * height >= format.v * width) {
                        point = new Point(width, MathUtil.ceilDivide(format.v * width, format.u));
                    } else {
                        point = new Point(MathUtil.ceilDivide(format.u * height, format.v), height);
                    }
                    int pixels = format.u * format.v;
                    // With the 0.98 tolerance, the example needs u >= 1254 and v >= 705. Both
                    // hold, so 2073600 becomes the minimum if it is smaller than the current one.
                    if (format.u >= ((int) (((float) point.x) * 0.98f)) && format.v >= ((int) (((float) point.y) * 0.98f)) && pixels < minPixels) {
                        minPixels = pixels;
                    }
                }
            }
        }
        com.google.common.collect.g_2.a_2 builder = new com.google.common.collect.g_2.a_2();
        for (int index = 0; index < group.length; index++) {
            int pixelCount = group.formats[index].b();
            // Once a finite minimum exists, a format passes only if its pixelCount is not -1 and
            // does not exceed that minimum. If no format filled the viewport, minPixels stays
            // MAX_VALUE and every format passes.
            boolean withinLimit = minPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= minPixels);
            builder.c(new TrackChooser.VideoCandidate(i, group, index, settings, support[index], rendererSupport, withinLimit));
        }
        return builder.i();
    }

    @Override
    public void accept(Object obj) {
        // The two Lists from the constructor and the ParseResult are forwarded unchanged.
        CompanionAdsParser.b((List) this.first, (List) this.second, (ParseResult) obj);
    }
}
