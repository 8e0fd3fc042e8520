package com.renmero.mobile.android.feature.refund.domain;

/**
 * Clears only the legacy repository. RefundRepository state is left untouched.
 */
public final class RefundRefreshCommand implements RefundRefreshAction {
    public static final int FLAGS = LegacyRefundRepository.NETWORK_FLAGS;
    public final LegacyRefundRepository holder;

    public RefundRefreshCommand(LegacyRefundRepository holder) {
        this.holder = holder;
    }

    @Override
    public void invoke() {
        holder.clear();
    }
}
