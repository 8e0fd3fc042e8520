/*
 * Maps collection point details to a collection result: null input gives null, the SUCCEEDED state
 * gives Success carrying the text, or an empty string when the text is null, and every other state
 * gives the shared Failure instance.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.CollectionPointDetailsDto;
import com.renmero.mobile.android.core.common.domain.model.CollectionResult;
import javax.inject.Inject;

public final class OrderStatusMapper {
    @Inject
    public OrderStatusMapper() {
    }

    public static final int VERSION = 0;

    public final CollectionResult toDomainStatus(CollectionPointDetailsDto dto) {
        if (dto == null) {
            return null;
        }
        if (dto.getState() == CollectionPointDetailsDto.State.SUCCEEDED) {
            String message = dto.getText();
            return new CollectionResult.Success(message != null ? message : "");
        }
        return CollectionResult.Failure.INSTANCE;
    }
}
