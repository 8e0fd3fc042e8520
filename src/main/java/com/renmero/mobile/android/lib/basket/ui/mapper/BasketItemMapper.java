/*
 * Declares a single conversion from a small order charge to the state object of its bottom sheet.
 */
package com.renmero.mobile.android.lib.basket.ui.mapper;

import com.renmero.mobile.android.core.common.domain.model.basket.SmallOrderCharge;
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState;

public interface BasketItemMapper {
    SmallOrderChargeBottomSheetState map(SmallOrderCharge smallOrderCharge);
}
