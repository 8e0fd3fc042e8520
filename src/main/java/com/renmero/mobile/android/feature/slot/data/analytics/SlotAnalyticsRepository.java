/*
 * Posts a list of slots as seen for analytics. saveSlots wraps the list in an
 * AnalyticsSeenSlotsDto and sends it through the injected SlotAnalyticsService as a suspending
 * call.
 */
package com.renmero.mobile.android.feature.slot.data.analytics;

import com.renmero.mobile.android.feature.slot.data.dto.analytics.AnalyticsSeenSlotsDto;
import com.renmero.mobile.android.lib.slot.domain.repository.SlotRepository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.jetbrains.annotations.NotNull;

public final class SlotAnalyticsRepository implements SlotRepository {
    @NotNull
    public final SlotAnalyticsService dataSource;

    public SlotAnalyticsRepository(@NotNull final SlotAnalyticsService dataSource) {
        super();
        this.dataSource = dataSource;
    }

    @Override
    public Object saveSlots(final List slots, final Continuation cont) {
        final Object result;
        result = this.dataSource.postSeen(new AnalyticsSeenSlotsDto(slots), cont);
        // A suspended call hands the suspension marker back to the caller
        if(result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        // When the post completes without suspending, the service's return value is dropped and
        // Unit is returned, so callers get no payload back.
        return Unit.INSTANCE;
    }
}
