/*
 * Builds a SmallOrderCharge from the order summary lines, the charge thresholds and a url. It
 * scans the lines until one has a sub-type that, looked up by name through
 * SectionTypeDto.Companion.fromValue, is SMALL_ORDER_CHARGE, which marks the charge as present. It
 * then copies every threshold DTO field by field into the domain type, keeping the input order.
 */
package com.renmero.mobile.android.feature.basket.data.mapper;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderSummaryDto;
import com.renmero.mobile.android.core.common.data.datasource.network.dto.SectionTypeDto;
import com.renmero.mobile.android.core.common.domain.model.basket.SmallOrderCharge;
import com.renmero.mobile.android.core.common.domain.model.basket.SmallOrderChargeThreshold;
import com.renmero.mobile.android.lib.basket.data.mapper.BasketSummaryFactory;
import com.renmero.mobile.core.basket.data.datasource.network.dto.SmallOrderChargeThresholdDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BasketSummaryMapper implements BasketSummaryFactory {
    @Inject
    public BasketSummaryMapper() {
    }

    @Override
    public SmallOrderCharge createSummary(List thresholds, String url, List orderSummaryLines) {
        boolean hasCharge = false;
        Iterator<OrderSummaryDto.LinesDto> iterator = orderSummaryLines.iterator();
        while (true) {
            if (iterator.hasNext()) {
                // getSubType() is read without a null check. The first match ends the scan,
                // because later lines cannot change the result.
                SectionTypeDto lineSubType = SectionTypeDto.Companion.fromValue(iterator.next().getSubType().name());
                if (lineSubType != SectionTypeDto.SMALL_ORDER_CHARGE) {
                    continue;
                } else {
                    hasCharge = true;
                    break;
                }
            } else {
                break;
            }
        }

        Iterable<SmallOrderChargeThresholdDto> thresholdDtos = thresholds;
        // Presized to the threshold count, or to 10 if the input is not a collection.
        List<SmallOrderChargeThreshold> domainThresholds = new ArrayList(CollectionsKt.collectionSizeOrDefault(thresholdDtos, 10));

        for (SmallOrderChargeThresholdDto threshold : thresholdDtos) {
            domainThresholds.add(new SmallOrderChargeThreshold(
                threshold.getMinimumThreshold(),
                threshold.getMaximumThresholdExclusive(),
                threshold.getSmallOrderCharge()));
        }

        return new SmallOrderCharge(hasCharge, domainThresholds, url);
    }
}
