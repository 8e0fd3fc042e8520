/*
 * Synchronous action with no arguments and no return value, called through invoke.
 */
package com.renmero.mobile.android.lib.customersegments.domain.usecase;

public interface RefreshSegmentsAction {
    void invoke();
}
