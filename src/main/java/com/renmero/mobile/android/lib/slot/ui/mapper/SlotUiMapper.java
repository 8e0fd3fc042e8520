/*
 * Contract for building a FulfilmentCardState from fulfilment info, or for applying
 * DeliveryOptions to an existing state, given whether collection is selected.
 */
package com.renmero.mobile.android.lib.slot.ui.mapper;

import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions;
import com.renmero.mobile.android.lib.slot.domain.model.FulfilmentInfo;
import com.renmero.mobile.android.lib.slot.ui.model.FulfilmentCardState;

public interface SlotUiMapper {
    FulfilmentCardState applySlotDetails(FulfilmentCardState fulfilmentCardState, DeliveryOptions deliveryOptions, boolean isCollectionSelected);

    FulfilmentCardState toSlotModel(FulfilmentInfo fulfilmentInfo, boolean isCollectionSelected);
}
