/*
 * Contract that turns drop-off options and a delivery asset into a DropdownInputViewState.
 */
package com.renmero.mobile.android.lib.slot.ui.mapper;

import com.renmero.mobile.android.core.ui.salt.legacy.inputfield.DropdownInputViewState;
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions;

public interface InputFieldMapper {
    DropdownInputViewState toInputField(DeliveryOptions.DropOffOptions dropOffOptions, DeliveryOptions.DeliveryAsset deliveryAsset);
}
