package com.renmero.mobile.android.feature.regulars.common.data;

import app.core.si;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.RegularDto;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.Regular;
import com.renmero.mobile.android.lib.regulars.RegularsMapper;
import com.renmero.mobile.android.lib.regulars.data.dto.RequestRegularDto;
import javax.inject.Inject;

public final class RegularsDtoMapper implements RegularsMapper {
    @Inject
    public RegularsDtoMapper() {
    }

    @Override
    public RequestRegularDto toRegularDto(ProductItem item, Regular regular) {
        String productId = item.getProductId();
        String frequency = getFrequency(regular);
        // getFrequency gives null only for a Regular.Frequency constant with no case in its
        // switch, and then no request is built.
        if (frequency == null) {
            si.a();
            return null;
        }

        return new RequestRegularDto(
                productId,
                frequency,
                regular.getQuantity()
        );
    }

    private String getFrequency(Regular regular) {
        // A null frequency on the Regular makes this enum switch throw NullPointerException before
        // any case is tried.
        switch (regular.getFrequency()) {
            case WEEKLY:
                return RequestRegularDto.FrequencyDto.WEEKLY.getValue();
            case FORTNIGHTLY:
                return RequestRegularDto.FrequencyDto.FORTNIGHTLY.getValue();
            case MONTHLY:
                return RequestRegularDto.FrequencyDto.MONTHLY.getValue();
            case TWO_MONTHLY:
                return RequestRegularDto.FrequencyDto.TWO_MONTHLY.getValue();
        }
        return null;
    }

    @Override
    public Regular toDomainRegular(RegularDto regularDto) {
        Regular.Frequency frequency = null;
        // Matching is exact and case-sensitive: "WEEKLY" maps, but "weekly" or an unknown value
        // such as "QUARTERLY" leaves frequency null. A null string makes the switch throw
        // NullPointerException.
        switch (regularDto.getFrequency()) {
            case "WEEKLY":
                frequency = Regular.Frequency.WEEKLY;
                break;
            case "FORTNIGHTLY":
                frequency = Regular.Frequency.FORTNIGHTLY;
                break;
            case "MONTHLY":
                frequency = Regular.Frequency.MONTHLY;
                break;
            case "TWO_MONTHLY":
                frequency = Regular.Frequency.TWO_MONTHLY;
                break;
        }

        if (frequency == null) {
            return null;
        }

        return new Regular(
                frequency,
                regularDto.getQuantity()
        );
    }
}
