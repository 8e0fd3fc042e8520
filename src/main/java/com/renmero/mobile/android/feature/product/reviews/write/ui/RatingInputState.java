/*
 * Keeps a review's rating, starting at 0, and an error flag, starting false, in two holder fields
 * that the getters and setters read and write. onRatingChanged writes the new rating and then
 * clears the flag, so a rating error stays only until the user picks another value.
 */
package com.renmero.mobile.android.feature.product.reviews.write.ui;

import androidx.compose.runtime.m5;
import androidx.compose.runtime.n2;
import androidx.compose.runtime.n3;
import androidx.compose.runtime.q2;

public final class RatingInputState {
    /**
     * Zero, so shifting it into the form's flag word in WriteProductReviewContent sets no bits.
     */
    public static final int DefaultKey = 0;

    public final q2 hasError$delegate;
    public final n2 rating$delegate = n3.a(0.0F);

    public RatingInputState() {
        Boolean initialError = false;
        hasError$delegate = m5.j(initialError, null, 2, null);
    }

    public final void updateError(boolean z) {
        setHasError(z);
    }

    public final boolean getHasError() {
        return ((Boolean) hasError$delegate.getValue()).booleanValue();
    }

    public final float getRating() {
        return rating$delegate.a();
    }

    public final void onRatingChanged(float f) {
        setRating(f);
        updateError(false);
    }

    public final void setHasError(boolean z) {
        hasError$delegate.setValue(Boolean.valueOf(z));
    }

    public final void setRating(float f) {
        rating$delegate.s(f);
    }
}
