/*
 * Contract turning delivery data into UI models: a DeliveryOptionsModal from title, info, options
 * and visibility, and a DeliveryDetailsUiModel from either DeliveryOptions or DeliveryDetails.
 */
package com.renmero.mobile.android.lib.slot.mapper;

import com.renmero.mobile.android.core.common.domain.model.slot.DeliveryDetails;
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions;
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryDetailsUiModel;
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryOptionsModal;
import com.renmero.mobile.android.lib.slot.ui.model.SlotVisibility;


public interface DeliveryOptionsModalMapper {
    /**
     * Fills the default for visibility: bit 8 of mask marks it omitted and substitutes
     * SlotVisibility.Default.INSTANCE, while other bits are ignored. For example, mask 8 passes
     * Default and mask 0 passes the given visibility. A non-null marker always throws
     * UnsupportedOperationException instead of calling the mapper.
     */
    static DeliveryOptionsModal mapDeliveryOptionsModal$default(DeliveryOptionsModalMapper mapper, String title, String info, DeliveryOptions deliveryOptions, SlotVisibility visibility, int mask, Object marker) {
        if (marker == null) {
            return mapper.mapDeliveryOptionsModal(title, info, deliveryOptions, (mask & 8) != 0 ? SlotVisibility.Default.INSTANCE : visibility);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: mapDeliveryOptionsModal");
    }

    DeliveryOptionsModal mapDeliveryOptionsModal(String title, String info, DeliveryOptions deliveryOptions, SlotVisibility visibility);

    DeliveryDetailsUiModel mapDeliveryOptions(DeliveryOptions deliveryOptions);

    DeliveryDetailsUiModel mapSlotToUiModel(DeliveryDetails deliveryDetails);
}
