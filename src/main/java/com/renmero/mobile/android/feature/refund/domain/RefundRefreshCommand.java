/*
 * Implements the refresh action by calling clear on the injected domain-layer refund repository.
 */
package com.renmero.mobile.android.feature.refund.domain;

public final class RefundRefreshCommand implements RefundRefreshAction {
    /**
     * FLAGS copies the domain repository's NETWORK_FLAGS value.
     */
    public static final int FLAGS = com.renmero.mobile.android.feature.refund.domain.RefundRepository.NETWORK_FLAGS;
    public final com.renmero.mobile.android.feature.refund.domain.RefundRepository holder;

    @javax.inject.Inject
    public RefundRefreshCommand(com.renmero.mobile.android.feature.refund.domain.RefundRepository holder) {
        this.holder = holder;
    }

    @Override
    public void invoke() {
        holder.clear();
    }
}
