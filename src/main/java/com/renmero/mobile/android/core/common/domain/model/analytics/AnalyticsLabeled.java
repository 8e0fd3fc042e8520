/*
 * Parcelable contract for a model that exposes one string label.
 */
package com.renmero.mobile.android.core.common.domain.model.analytics;

import android.os.Parcelable;

public interface AnalyticsLabeled extends Parcelable {
    String getLabel();
}
