/*
 * Contract for building a DeliveryInfoUiModel from fulfilment details, from checked-out delivery
 * info, or by folding DeliveryOptions into an existing model.
 */
package com.renmero.mobile.android.lib.slot.ui.mapper;

import com.renmero.mobile.android.core.common.domain.model.CheckedOutDeliveryInfo;
import com.renmero.mobile.android.core.common.domain.model.FulfilmentDetails;
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions;
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryInfoUiModel;


public interface DeliveryInfoMapper {
    DeliveryInfoUiModel applyDomainDetails(DeliveryInfoUiModel deliveryInfoUiModel, DeliveryOptions deliveryOptions);

    DeliveryInfoUiModel mapFromDeliveryInfo(FulfilmentDetails fulfilmentDetails, boolean isSlotChangeAllowed, DeliveryOptions deliveryOptions);

    DeliveryInfoUiModel toDeliveryInfoModel(CheckedOutDeliveryInfo checkedOutDeliveryInfo, boolean isSlotChangeAllowed);

    /**
     * Default-argument bridge for mapFromDeliveryInfo. Mask bit 2 sets isSlotChangeAllowed to true
     * and bit 4 sets deliveryOptions to null. For example, a mask of 6 calls
     * mapFromDeliveryInfo(details, true, null) whatever values were passed. A non-null superCall
     * always throws UnsupportedOperationException.
     */
    static DeliveryInfoUiModel mapFromDeliveryInfo$default(DeliveryInfoMapper deliveryInfoMapper, FulfilmentDetails fulfilmentDetails, boolean isSlotChangeAllowed, DeliveryOptions deliveryOptions, int defaultsMask, Object superCall) {
        if (superCall == null) {
            if ((defaultsMask & 2) != 0) {
                isSlotChangeAllowed = true;
            }
            if ((defaultsMask & 4) != 0) {
                deliveryOptions = null;
            }
            return deliveryInfoMapper.mapFromDeliveryInfo(fulfilmentDetails, isSlotChangeAllowed, deliveryOptions);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: mapFromDeliveryInfo");
    }
}
