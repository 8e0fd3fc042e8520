/*
 * Holds a fixed upload setting that always reports uploads as enabled.
 */
package com.renmero.mobile.android.feature.product.reviews.write.viewmodel;

public abstract class ReviewWriteDefaults {

    public static boolean isUploadEnabled() {
        return true;
    }
}
