/*
 * Builds the user-facing label for a media track from its Format. getTrackLabel first settles a
 * track type from the sample MIME type or, failing that, from the codecs list and from which size
 * or audio fields are known. It then joins parts for the video, audio or other layout.
 * buildLanguageLabel and buildRoleString supply pieces, and joinWithSeparator skips empty parts so
 * no stray separators appear.
 */
package app.player.ui;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.exoplayer2.Format;

import java.util.Locale;
import java.util.Objects;

import util.MimeTypeUtil;
import util.VersionInfo;

public final class TrackNameFormatter implements TrackLabelProvider {

    public final Resources resources;

    public TrackNameFormatter(Resources resources) {
        this.resources = Objects.requireNonNull(resources);
    }

    @Override // ui.TrackLabelProvider
    public final String getTrackLabel(Format format) {
        int height = format.height;
        int width = format.width;
        String codecs = format.codecs;
        String sampleMimeType = format.sampleMimeType;
        int bitrate = format.bitrate;
        int channelCount = format.channelCount;
        String string = "";
        int trackType = MimeTypeUtil.trackTypeOf(sampleMimeType);
        if (trackType == -1) {
            // Infer the track type from the codecs when the sample MIME type gives none.
            String videoMimeType = null;
            // Splits on commas, trimming surrounding whitespace: " a , b" gives "a" and "b", while
            // a null or empty string gives no entries; the loop stops at the first entry whose
            // media MIME type is video.
            String[] codecList = codecs != null ? (TextUtils.isEmpty(codecs) ? new String[0] : codecs.trim().split("(\\s*,\\s*)", -1)) : new String[0];
            int length = codecList.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    videoMimeType = null;
                    break;
                }
                videoMimeType = MimeTypeUtil.mediaMimeTypeOf(codecList[index]);
                if (videoMimeType != null && MimeTypeUtil.isVideo(videoMimeType)) {
                    break;
                }
                index++;
            }
            // With no video codec, an audio codec makes the type 1. Otherwise, if width and height
            // are both -1, a known channel count or sample rate still gives 1 and neither leaves
            // -1. Any known dimension gives 2.
            if (videoMimeType == null) {
                String audioMimeType = null;
                String[] codecList2 = codecs != null ? (TextUtils.isEmpty(codecs) ? new String[0] : codecs.trim().split("(\\s*,\\s*)", -1)) : new String[0];
                int length2 = codecList2.length;
                int index2 = 0;
                while (true) {
                    if (index2 >= length2) {
                        break;
                    }
                    String mediaMimeType = MimeTypeUtil.mediaMimeTypeOf(codecList2[index2]);
                    if (mediaMimeType != null && MimeTypeUtil.isAudio(mediaMimeType)) {
                        audioMimeType = mediaMimeType;
                        break;
                    }
                    index2++;
                }
                trackType = audioMimeType != null ? 1 : (width == -1 && height == -1) ? (channelCount == -1 && format.sampleRate == -1) ? -1 : 1 : 2;
            } else {
                trackType = 2;
            }
        }
        Resources resources = this.resources;
        // Type 2 label: roles, then resolution when both dimensions are known, then bitrate in
        // megabits; for example, bitrate 2500000 is passed as 2.5f.
        if (trackType == 2) {
            String roleString = buildRoleString(format);
            String resolution = (width == -1 || height == -1) ? "" : resources.getString(2131886312, Integer.valueOf(width), Integer.valueOf(height));
            if (bitrate != -1) {
                string = resources.getString(2131886310, Float.valueOf(bitrate / 1000000.0f));
            }
            string = joinWithSeparator(roleString, resolution, string);
        } else if (trackType == 1) {
            String languageLabel = buildLanguageLabel(format);
            String channels = "";
            // Only positive counts get a label: 1, 2, 6 or 7, and 8 each have their own string,
            // and every other count shares one more string.
            if (channelCount != -1 && channelCount >= 1) {
                channels = channelCount != 1 ? channelCount != 2 ? (channelCount != 6 && channelCount != 7) ? channelCount != 8 ? resources.getString(2131886323) : resources.getString(2131886325) : resources.getString(2131886324) : resources.getString(2131886322) : resources.getString(2131886311);
            }
            string = joinWithSeparator(languageLabel, channels, bitrate == -1 ? "" : resources.getString(2131886310, Float.valueOf(bitrate / 1000000.0f)));
        } else {
            string = buildLanguageLabel(format);
        }
        // If every part was empty, a fixed string resource is returned, so the label is never
        // empty.
        return string.length() == 0 ? resources.getString(2131886326) : string;
    }

    /**
     * Gets the display name of the language tag in the display locale, upper-cases its first code
     * point and joins it with the role string; when that is empty, the Format's own label is used,
     * or else an empty string.
     */
    public final String buildLanguageLabel(Format format) {
        String language = format.language;
        String label = format.label;
        String displayName;
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            int sdkInt = VersionInfo.SDK_INT;
            // forLanguageTag needs SDK 21 and the DISPLAY locale category needs SDK 24, so older
            // devices use the plain Locale constructor and the default locale.
            Locale languageLocale = sdkInt >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            Locale displayLocale = sdkInt >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
            displayName = languageLocale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Upper-cases by code point rather than by char, so a first character made of
                    // a surrogate pair stays whole.
                    int offsetByCodePoints = displayName.offsetByCodePoints(0, 1);
                    displayName = displayName.substring(0, offsetByCodePoints).toUpperCase(displayLocale) + displayName.substring(offsetByCodePoints);
                } catch (IndexOutOfBoundsException ignored) {
                    // keep the name as it is
                }
            } else {
                displayName = "";
            }
        } else {
            displayName = "";
        }
        String joined = joinWithSeparator(displayName, buildRoleString(format));
        return TextUtils.isEmpty(joined) ? TextUtils.isEmpty(label) ? "" : label : joined;
    }

    /**
     * Adds role strings in a fixed order for bits 2, 4 and 8 of roleFlags, and a fourth for either
     * bit in mask 1088 (64 or 1024); for example, roleFlags 6 joins the first two.
     */
    public final String buildRoleString(Format format) {
        Resources resources = this.resources;
        String roles = (format.roleFlags & 2) != 0 ? resources.getString(2131886313) : "";
        if ((format.roleFlags & 4) != 0) {
            roles = joinWithSeparator(roles, resources.getString(2131886316));
        }
        if ((format.roleFlags & 8) != 0) {
            roles = joinWithSeparator(roles, resources.getString(2131886315));
        }
        return (format.roleFlags & 1088) != 0 ? joinWithSeparator(roles, resources.getString(2131886314)) : roles;
    }

    /**
     * Folds non-empty strings from left to right: the first becomes the result, and each later one
     * is merged into it through a two-argument format resource, so ("", "x", "") returns "x"; a
     * null element throws NullPointerException.
     */
    public final String joinWithSeparator(String... strings) {
        String string = "";
        for (String str : strings) {
            if (str.length() > 0) {
                if (TextUtils.isEmpty(string)) {
                    string = str;
                } else {
                    string = this.resources.getString(2131886309, string, str);
                }
            }
        }
        return string;
    }
}
