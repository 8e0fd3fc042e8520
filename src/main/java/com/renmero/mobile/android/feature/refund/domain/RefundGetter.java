/*
 * Returns a refund request config synchronously through one invoke call.
 */
package com.renmero.mobile.android.feature.refund.domain;

import com.renmero.mobile.android.feature.refund.domain.model.RefundRequestConfig;

public interface RefundGetter {
    RefundRequestConfig invoke();
}
