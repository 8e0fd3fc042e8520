package com.renmero.mobile.android.lib.basket.ui.mapper;

import com.renmero.mobile.android.core.common.domain.model.basket.SmallOrderCharge;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketIdMapper;
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState;

import javax.inject.Inject;

/**
 * The small order charge sheet shows the charge's message (as the basket summary words it) and its learn-more link.
 */
public final class SmallOrderChargeBottomSheetStateMapperImpl implements BasketItemMapper {
    private final BasketIdMapper messageMapper;

    @Inject
    public SmallOrderChargeBottomSheetStateMapperImpl(BasketIdMapper messageMapper) {
        this.messageMapper = messageMapper;
    }

    @Override
    public SmallOrderChargeBottomSheetState map(SmallOrderCharge smallOrderCharge) {
        String text = messageMapper.getSummaryText(smallOrderCharge);
        return new SmallOrderChargeBottomSheetState(text != null ? text : "", smallOrderCharge.getLearnMoreUrl());
    }
}
