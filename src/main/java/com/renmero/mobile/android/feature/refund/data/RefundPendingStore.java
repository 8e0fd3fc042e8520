package com.renmero.mobile.android.feature.refund.data;

import com.renmero.mobile.android.feature.refund.domain.model.RefundRequestConfig;

import kotlinx.coroutines.channels.ChannelKt;

/**
 * Slot for the latest refund config between a sender and a later reader. Callers of receiveRefund
 * must handle null.
 */
@javax.inject.Singleton
public final class RefundPendingStore {
    @javax.inject.Inject
    public RefundPendingStore() {
    }

    public static final int FLAGS = 8;

    public final kotlinx.coroutines.channels.Channel channel = ChannelKt.Channel(1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);

    // Returns the pending config without suspending, or null when none is waiting.
    public final RefundRequestConfig receiveRefund() {
        return (RefundRequestConfig) channel.poll();
    }

    // Drops any pending config before offering the new one.
    public final void sendRefund(RefundRequestConfig config) {
        channel.poll();
        // Because the drain comes first, the next receive sees this config and not an older one.
        channel.offer(config);
    }
}
