package com.renmero.mobile.android.feature.refund.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class RefundBindingsModule {
    @Binds
    public abstract com.renmero.mobile.android.lib.refund.navigation.RefundItemNavigator bindRefundItemNavigator(com.renmero.mobile.android.feature.refund.ui.details.RefundRequestDetailsBottomSheetContentLauncherImpl impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.refund.navigation.RefundNavigator bindRefundNavigator(com.renmero.mobile.android.feature.refund.navigation.CreateRefundRequestBottomSheetLauncherImpl impl);

    @dagger.Binds
    public abstract com.renmero.mobile.android.lib.refund.domain.RefundDataSource bindRefundDataSource(com.renmero.mobile.android.feature.refund.domain.RefundNetworkRepository impl);

    @dagger.Binds
    public abstract com.renmero.mobile.android.lib.refund.ui.mapper.RefundUiMapper bindRefundUiMapper(com.renmero.mobile.android.feature.refund.ui.details.mapper.RefundDetailsMapper impl);
}
