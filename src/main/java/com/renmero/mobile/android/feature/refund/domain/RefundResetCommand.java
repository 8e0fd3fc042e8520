/*
 * Implements the reset action by calling clearStore on the injected data-layer refund repository;
 * FLAGS mirrors that repository's FLAGS.
 */
package com.renmero.mobile.android.feature.refund.domain;

import com.renmero.mobile.android.feature.refund.data.RefundRepository;

public final class RefundResetCommand implements RefundResetAction {
    public static final int FLAGS = RefundRepository.FLAGS;
    public final RefundRepository holder;

    @javax.inject.Inject
    public RefundResetCommand(RefundRepository holder) {
        this.holder = holder;
    }

    @Override
    public void invoke() {
        holder.clearStore();
    }
}
