/*
 * Contract for reading and recording whether the in-app review has launched.
 */
package com.renmero.mobile.android.feature.checkout.inappreview.domain;

public interface InAppReviewRepository {
    boolean isReviewLaunched();

    void recordReviewLaunch();
}
