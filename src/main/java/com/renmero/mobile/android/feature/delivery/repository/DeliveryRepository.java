/*
 * Injectable wrapper that passes a delivery-channel fetch straight to DeliveryChannelRepository
 * and re-exports that class's DEFAULT_FLAGS value as DEFAULT_VALUE.
 */
package com.renmero.mobile.android.feature.delivery.repository;

import com.renmero.mobile.android.core.util.archcomponents.result.Result;
import com.renmero.mobile.android.feature.delivery.data.DeliveryChannelRepository;
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryChannelOverview;

import java.util.List;

import kotlin.coroutines.Continuation;
import javax.inject.Inject;

public final class DeliveryRepository {
    public final DeliveryChannelRepository dataSource;
    public static final int DEFAULT_VALUE = DeliveryChannelRepository.DEFAULT_FLAGS;

    @Inject
    public DeliveryRepository(DeliveryChannelRepository deliveriesLocalDict) {
        this.dataSource = deliveriesLocalDict;
    }

    /**
     * Follows Kotlin's suspend calling convention: the Continuation is passed on unchanged, so the
     * Object returned is fetchDeliveryChannels' own result or its suspension marker.
     */
    public final Object fetchDeliveries(boolean flag, Continuation<? super Result<? extends List<DeliveryChannelOverview>, ? extends Throwable>> continuation) {
        return this.dataSource.fetchDeliveryChannels(flag, continuation);
    }
}
