/*
 * Contract that produces summary text for a small order charge.
 */
package com.renmero.mobile.android.lib.basket.data.mapper;

import com.renmero.mobile.android.core.common.domain.model.basket.SmallOrderCharge;

public interface BasketIdMapper {
    String getSummaryText(SmallOrderCharge smallOrderCharge);
}
