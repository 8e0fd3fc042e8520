package com.renmero.mobile.android.feature.basket.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.TaxationMoney;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.basket.ui.mapper.DeliveryTextMapper;
import com.renmero.mobile.android.lib.basket.domain.model.BasketNotification;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketComparator;
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus;

public final class MinSpendNotificationUseCase implements BasketComparator {
    public static final int MAPPER_FLAGS = DeliveryTextMapper.MAX_WIDTH;
    public final DeliveryTextMapper basketMapper;
    public final IsFeatureEnabledUseCase featureFlags;

    public MinSpendNotificationUseCase(IsFeatureEnabledUseCase isFeatureEnabledUseCase, DeliveryTextMapper deliveryTextMapper) {
        this.featureFlags = isFeatureEnabledUseCase;
        this.basketMapper = deliveryTextMapper;
    }

    /**
     * MIN_SPEND picks both the status (WARNING or INFO) and the formatter (spanned or not split).
     * TAX_NOTES and SUB_TOTALS pass straight to the formatter, and both amounts keep their order.
     */
    @Override
    public BasketNotification compare(TaxationMoney taxationMoney, TaxationMoney taxationMoney2) {
        // All three flags are read on every call.
        boolean isEnabled = this.featureFlags.isEnabled(FeatureFlag.MIN_SPEND);
        boolean isEnabled2 = this.featureFlags.isEnabled(FeatureFlag.TAX_NOTES);
        boolean isEnabled3 = this.featureFlags.isEnabled(FeatureFlag.SUB_TOTALS);
        DeliveryTextMapper deliveryTextMapper = this.basketMapper;
        return new BasketNotification(isEnabled ? NotificationStatus.WARNING : NotificationStatus.INFO, isEnabled ? deliveryTextMapper.formatSpanned(isEnabled2, isEnabled3, taxationMoney, taxationMoney2) : deliveryTextMapper.formatNotSplit(isEnabled2, isEnabled3, taxationMoney, taxationMoney2));
    }
}
