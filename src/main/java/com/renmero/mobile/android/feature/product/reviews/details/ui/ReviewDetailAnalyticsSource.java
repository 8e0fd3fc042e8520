/*
 * Implementers supply a review id and a source, and the default getAnalyticsEvent turns them into
 * a ReviewDetailsOpenedEvent, or into null when there is no id.
 */
package com.renmero.mobile.android.feature.product.reviews.details.ui;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.feature.product.details.ui.AnalyticsEventProvider;
import com.renmero.mobile.android.feature.product.reviews.domain.analytics.ReviewDetailsOpenedEvent;

import java.util.Objects;
import java.util.UUID;

public interface ReviewDetailAnalyticsSource extends AnalyticsEventProvider {
    String source();

    String reviewId();

    @Override
    default AnalyticsEvent getAnalyticsEvent() {
        if (reviewId() != null) {
            // A non-null reviewId that is not UUID text makes UUID.fromString throw rather than
            // return null.
            return new ReviewDetailsOpenedEvent(Objects.requireNonNull(UUID.fromString(reviewId())), source());
        }
        return null;
    }
}
