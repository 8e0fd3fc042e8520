/*
 * Builds wallet-item impression payloads through the shared INSTANCE. walletItemImpression tags
 * the payload WALLET_ITEM_IMPRESSION and takes its fields from buildParams.
 */
package com.renmero.mobile.android.feature.checkout.analytics.events;

import com.renmero.mobile.android.core.analytics.events.EventBatch;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Builds impression payloads for wallet items shown in the checkout payment lists.
 */
public final class WalletItemAnalytics {

    public static final WalletItemAnalytics INSTANCE = new WalletItemAnalytics();

    public final EventBatch.ImpressionPayload walletItemImpression(String walletItemId, boolean isDefault) {
        return new EventBatch.ImpressionPayload(
            EventBatch.ImpressionPayload.EntryType.WALLET_ITEM_IMPRESSION,
            buildParams(walletItemId, isDefault)
        );
    }

    /**
     * Returns two fields in a fixed order, IS_DEFAULT then WALLET_ITEM_ID. The flag is turned into
     * text by String.valueOf, so isDefault=true is sent as "true".
     */
    public final List buildParams(String walletItemId, boolean isDefault) {
        return CollectionsKt.listOf(new EventBatch.ImpressionPayload.EntryField[]{
            new EventBatch.ImpressionPayload.EntryField(EventBatch.ImpressionPayload.EntryField.EntryFieldKey.IS_DEFAULT, String.valueOf(isDefault)),
            new EventBatch.ImpressionPayload.EntryField(EventBatch.ImpressionPayload.EntryField.EntryFieldKey.WALLET_ITEM_ID, walletItemId)
        });
    }
}
