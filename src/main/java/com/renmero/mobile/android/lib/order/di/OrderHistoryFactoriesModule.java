package com.renmero.mobile.android.lib.order.di;

import com.renmero.mobile.android.lib.order.history.domain.model.OrderHistoryItem;
import com.renmero.mobile.android.lib.order.history.domain.model.OrderLabel;
import com.renmero.mobile.android.lib.order.history.domain.model.OrderSnapshot;
import com.renmero.mobile.android.lib.order.history.domain.model.OrderTiming;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The order history models' factories: each builds its model from the values it is given. */
@Module
@InstallIn(SingletonComponent.class)
public final class OrderHistoryFactoriesModule {
    @Provides
    static OrderLabel.Factory provideOrderLabelFactory() {
        return OrderLabel::new;
    }

    @Provides
    static OrderTiming.Factory provideOrderTimingFactory() {
        return OrderTiming::new;
    }

    @Provides
    static OrderSnapshot.Factory provideOrderSnapshotFactory() {
        return OrderSnapshot::new;
    }

    /** create takes the status message before the total; the constructor takes it after. */
    @Provides
    static OrderHistoryItem.Factory provideOrderHistoryItemFactory() {
        return (orderId, state, label, editable, cancellable, snapshot, statusMessage, total, slotTitle, slotDescription) ->
                new OrderHistoryItem(orderId, state, label, editable, cancellable, snapshot, total, statusMessage, slotTitle, slotDescription);
    }
}
