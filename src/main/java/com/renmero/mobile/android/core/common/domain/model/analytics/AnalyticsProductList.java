/*
 * Parcelable contract for a named product list; list id, labeled item and brand name default to
 * null.
 */
package com.renmero.mobile.android.core.common.domain.model.analytics;

import android.os.Parcelable;

public interface AnalyticsProductList extends Parcelable {
    String getName();

    default String getListId() {
        return null;
    }

    default AnalyticsLabeled getAnalyticsItem() {
        return null;
    }

    default String getBrandName() {
        return null;
    }
}
