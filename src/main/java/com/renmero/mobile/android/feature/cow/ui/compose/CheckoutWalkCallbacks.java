/*
 * Declares nine void callbacks with no default bodies, so an implementer must handle every one of
 * them. Their payloads are shipping-group data, a small-order-charge sheet state, a booked slot
 * with a confirmed flag, a basket item UUID, a message string, or a deep-link URI with metadata.
 */
package com.renmero.mobile.android.feature.cow.ui.compose;

import android.net.Uri;

import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState;
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData;

import java.util.Map;
import java.util.UUID;

public interface CheckoutWalkCallbacks {
    void onContinue();

    void onShippingGroupSelected(ShippingGroupData shippingGroupData);

    void onProductSelected(SmallOrderChargeBottomSheetState smallOrderChargeBottomSheetState);

    void onSlotBooked(BookedSlot bookedSlot, boolean confirmed);

    void onRetry();

    void onBasketItemRemoved(UUID uuid);

    void onMessageShown(String message);

    void onShippingGroupChanged(ShippingGroupData shippingGroupData);

    void onDeepLink(Uri uri, Map<String, ? extends Object> metaData);
}
