/*
 * A no-argument action invoked for its side effect, returning nothing.
 */
package com.renmero.mobile.android.feature.refund.domain;

public interface RefundRefreshAction {
    void invoke();
}
