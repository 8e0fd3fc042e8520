package com.renmero.mobile.android.feature.orderdetails.di;

import com.renmero.mobile.android.feature.orderdetails.data.repository.OrderHistoryRepositoryImpl;
import com.renmero.mobile.android.lib.order.details.data.mapper.OrderDetailsMapper;
import com.renmero.mobile.android.lib.order.details.data.mapper.OrderDetailsMapperImpl;
import com.renmero.mobile.android.lib.order.history.domain.OrderHistoryRepository;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class OrderHistoryBindingsModule {
    @Binds
    public abstract OrderHistoryRepository bindOrderHistoryRepository(OrderHistoryRepositoryImpl impl);

    @Binds
    public abstract OrderDetailsMapper bindOrderDetailsMapper(OrderDetailsMapperImpl impl);
}
