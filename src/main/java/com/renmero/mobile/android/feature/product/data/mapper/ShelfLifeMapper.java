/*
 * Converts a guaranteed-product-life DTO into a quantity with one of four time units, logging and
 * returning null for any other unit.
 */
package com.renmero.mobile.android.feature.product.data.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.GuaranteedProductLifeDto;
import com.renmero.mobile.android.core.common.domain.model.GuaranteedLife;
import com.renmero.mobile.android.lib.product.data.mapper.PriceMapper;
import javax.inject.Inject;

public final class ShelfLifeMapper implements PriceMapper {
    @Inject
    public ShelfLifeMapper() {
    }

    @Override
    public GuaranteedLife mapPrice(GuaranteedProductLifeDto guaranteedProductLifeDto) {
        int quantity = guaranteedProductLifeDto.getQuantity();
        GuaranteedLife.TimeUnit lifeUnit;
        String unit = guaranteedProductLifeDto.getUnit();
        // Matching is exact and case-sensitive: {3, "WEEK"} gives 3 weeks, while "week" falls to
        // the default branch. A null unit throws NullPointerException in the switch.
        switch (unit) {
            case "DAY":
                lifeUnit = GuaranteedLife.TimeUnit.DAY;
                break;
            case "WEEK":
                lifeUnit = GuaranteedLife.TimeUnit.WEEK;
                break;
            case "MONTH":
                lifeUnit = GuaranteedLife.TimeUnit.MONTH;
                break;
            case "YEAR":
                lifeUnit = GuaranteedLife.TimeUnit.YEAR;
                break;
            default:
                // Reports the unsupported unit
                timber.log.Timber.Forest.e("Invalid unit: " + guaranteedProductLifeDto.getUnit(), new Object[0]);
                return null;
        }
        return new GuaranteedLife(quantity, lifeUnit);
    }
}
