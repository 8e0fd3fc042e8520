package com.renmero.mobile.android.feature.basket.domain.usecase;

import com.renmero.mobile.android.core.common.domain.model.TaxationMoney;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.basket.ui.mapper.BasketPresentationMapper;
import com.renmero.mobile.android.lib.basket.domain.model.BasketNotification;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketComparator;
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus;
import javax.inject.Inject;

public final class MinSpendNotificationUseCase implements BasketComparator {
    public static final int MAPPER_FLAGS = BasketPresentationMapper.$stable;
    public final BasketPresentationMapper basketMapper;
    public final IsFeatureEnabledUseCase featureFlags;

    @Inject
    public MinSpendNotificationUseCase(IsFeatureEnabledUseCase isFeatureEnabledUseCase, BasketPresentationMapper deliveryTextMapper) {
        this.featureFlags = isFeatureEnabledUseCase;
        this.basketMapper = deliveryTextMapper;
    }

    /**
     * MIN_SPEND picks the status (WARNING or INFO).
     * TAX_NOTES and SUB_TOTALS pass straight to the formatter, and both amounts keep their order.
     */
    @Override
    public BasketNotification compare(TaxationMoney taxationMoney, TaxationMoney taxationMoney2) {
        // All three flags are read on every call.
        boolean isEnabled = this.featureFlags.isEnabled(FeatureFlag.MIN_SPEND);
        boolean isEnabled2 = this.featureFlags.isEnabled(FeatureFlag.TAX_NOTES);
        boolean isEnabled3 = this.featureFlags.isEnabled(FeatureFlag.SUB_TOTALS);
        BasketPresentationMapper deliveryTextMapper = this.basketMapper;
        // The built mapper gives the one summary text (threshold, then the amount still to spend) for both statuses.
        return new BasketNotification(isEnabled ? NotificationStatus.WARNING : NotificationStatus.INFO, deliveryTextMapper.buildBasketSummaryText(isEnabled2, isEnabled3, taxationMoney, taxationMoney2.getMoney()));
    }
}
