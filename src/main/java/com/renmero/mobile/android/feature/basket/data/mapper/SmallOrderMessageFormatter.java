/*
 * Produces the text shown for a small order charge from string resources and formatted money.
 * getSummaryText returns null unless a summary is given and applied. With several thresholds the
 * text names only the largest threshold. Otherwise it shows the first threshold's minimum value
 * and its charge.
 */
package com.renmero.mobile.android.feature.basket.data.mapper;

import javax.inject.Inject;
import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.domain.model.basket.SmallOrderCharge;
import com.renmero.mobile.android.core.common.domain.model.basket.SmallOrderChargeThreshold;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketIdMapper;

import kotlin.collections.CollectionsKt;

public final class SmallOrderMessageFormatter implements BasketIdMapper {
    public final Resources resources;
    public final MoneyFormatter moneyFormatter;

    @Inject
    public SmallOrderMessageFormatter(Resources resources, MoneyFormatter moneyFormatter) {
        this.resources = resources;
        this.moneyFormatter = moneyFormatter;
    }

    @Override
    public String getSummaryText(SmallOrderCharge summary) {
        String string;
        // A null summary and a summary that is not applied are treated alike and give null.
        SmallOrderCharge applied = summary != null && summary.isApplied() ? summary : null;
        if (applied != null) {
            if (applied.getHasMultipleThresholds()) {
                org.joda.money.Money findLastBasketId = applied.getLargestThreshold();
                if (findLastBasketId != null) {
                    string = this.resources.getString(ResourceIds.small_order_charge_multiple_thresholds, this.moneyFormatter.formatMoneyAsDecimal(findLastBasketId));
                    return string;
                }
                // Multiple thresholds with no largest threshold give null rather than falling back
                // to the single-threshold text.
                return null;
            } else {
                // An applied summary with an empty threshold list gives null.
                SmallOrderChargeThreshold threshold = CollectionsKt.firstOrNull(applied.getThresholds());
                if (threshold != null) {
                    string = this.resources.getString(ResourceIds.small_order_charge_single_threshold, this.moneyFormatter.formatMoneyAsDecimal(threshold.getMinimumValue()), this.moneyFormatter.formatMoneyAsDecimal(threshold.getCharge()));
                    return string;
                }
                return null;
            }
        }
        return null;
    }
}
