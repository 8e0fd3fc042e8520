/*
 * Computes an image height from the image's width-to-height ratio and an available width. Returns
 * null when either dimension is null or zero.
 */
package com.renmero.mobile.android.lib.advertisement.util;

import androidx.compose.ui.unit.h;

public abstract class ImageSizeCalculator {

    public static final h calculateImageHeight(Integer width, Integer height, float screenWith, float maxWidth, h maxWidthOverride) {
        if (!(width == null || width.intValue() == 0 || height == null || height.intValue() == 0)) {
            if (maxWidthOverride != null) {
                maxWidth = maxWidthOverride.l();
            }
            // The available width is the smaller of screenWith and maxWidth, where
            // maxWidthOverride, if given, replaces maxWidth. For example, width 400 and height 200
            // give a ratio of 2, so an available width of 300 yields 300 / 2 = 150.
            float fromTile = kotlin.comparisons.ComparisonsKt.minOf(h.d(screenWith), h.d(maxWidth)).l();
            float aspectRatio = (float) width.intValue() / (float) height.intValue();
            return h.d(h.g(fromTile / aspectRatio));
        }
        return null;
    }

    /**
     * When bit 0x10 of mask is set, maxWidthOverride is replaced by null. The other mask bits and
     * marker are ignored.
     */
    public static h calculateImageHeight$default(Integer width, Integer height, float screenWith, float maxWidth, h maxWidthOverride, int mask, Object marker) {
        return calculateImageHeight(width, height, screenWith, maxWidth, (mask & 0x10) != 0 ? null : maxWidthOverride);
    }
}
