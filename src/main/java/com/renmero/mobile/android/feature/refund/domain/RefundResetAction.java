/*
 * Another no-argument, no-result action, run only for its effect.
 */
package com.renmero.mobile.android.feature.refund.domain;

public interface RefundResetAction {
    void invoke();
}
