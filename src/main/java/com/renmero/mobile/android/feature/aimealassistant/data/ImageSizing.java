/*
 * Holds the JPEG quality ladder used when compressing a picked image, and picks the power-of-two
 * decode sample size from an image's longest edge.
 */
package com.renmero.mobile.android.feature.aimealassistant.data;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ImageSizing {
    /**
     * Read in this order by the compressor, so the highest quality that fits the size limit wins.
     */
    public static final List JPEG_QUALITIES = CollectionsKt.listOf(new Integer[]{80, 65, 50});

    public static final List getJpegQualities() {
        return JPEG_QUALITIES;
    }

    public static final int computeSampleSize(int maxDimension) {
        return calculateSampleSize(maxDimension);
    }

    // Largest power-of-two sample size that keeps the longest edge at or above 1568 px
    public static final int calculateSampleSize(int maxDimension) {
        // Example: maxDimension 4032 tries next=2 (2016 ≥ 1568, keep 2), then next=4 (1008 <
        // 1568), and returns 2. Any dimension below 3136, including 0, returns 1.
        int sampleSize = 1;
        while (true) {
            int next = sampleSize * 2;
            if (maxDimension / next < 1568) {
                return sampleSize;
            }
            sampleSize = next;
        }
    }
}
