/*
 * Exposes a static reviews switch whose isEnabled returns true on every call.
 */
package com.renmero.mobile.android.feature.product.reviews.viewmodel;

public abstract class ReviewsFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
