/*
 * Turns an on-demand properties DTO into a TimeValue, picking the variant by whether a collection
 * time is present.
 */
package com.renmero.mobile.android.core.common.data.dto.mapper;

import com.renmero.mobile.android.core.common.data.dto.OnDemandPropertiesDto;
import com.renmero.mobile.android.core.util.TimeValue;
import javax.inject.Inject;

public final class ResultMapper {
    @Inject
    public ResultMapper() {
    }

    public static final int UNSET = 0;

    public final TimeValue toResult(OnDemandPropertiesDto dto) {
        // A non-null collection time gives CollectionTime(delivery, collection), so collection 15
        // and delivery 30 yield CollectionTime(30, 15); otherwise only the delivery minutes go
        // into DeliveryTime.
        return dto.getCollectionTimeInMinutes() != null ? new TimeValue.CollectionTime(dto.getDeliveryTimeInMinutes(), dto.getCollectionTimeInMinutes()) : new TimeValue.DeliveryTime(dto.getDeliveryTimeInMinutes());
    }
}
