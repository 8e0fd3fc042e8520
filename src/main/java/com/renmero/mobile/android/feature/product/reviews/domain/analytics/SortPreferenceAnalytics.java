/*
 * Builds the page event logged when the user picks a review sort order, keyed by the UUID
 * reference the caller supplies.
 */
package com.renmero.mobile.android.feature.product.reviews.domain.analytics;

import com.renmero.mobile.android.core.analytics.events.PageEvent;
import com.renmero.mobile.android.core.common.domain.SortOption;

import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class SortPreferenceAnalytics {

    public static final SortPreferenceAnalytics INSTANCE = new SortPreferenceAnalytics();

    /**
     * The event carries exactly one attribute, preferenceSelect, and its value is the getMessage()
     * text of the chosen SortOption.
     */
    public final PageEvent buildSortPreferenceChanged(UUID reference, SortOption selectedSortOption) {
        return new PageEvent(reference, new PageEvent.Type("REVIEW_SORT_PREFERENCE_CHANGED", "User changed sort preference"), CollectionsKt.listOf(new PageEvent.PageAttribute("preferenceSelect", selectedSortOption.getMessage())));
    }
}
