/*
 * Hilt aliases in the application-wide component that serve the voucher library's interfaces from
 * this feature's classes: listing and removal repositories, the model factory and voucher
 * analytics.
 */
package com.renmero.mobile.android.feature.voucher.di;

import com.renmero.mobile.android.feature.voucher.data.model.VoucherDtoMapper;
import com.renmero.mobile.android.feature.voucher.domain.usecase.GetMarketingConsentsUseCase;
import com.renmero.mobile.android.feature.voucher.domain.usecase.RemoveVoucherUseCase;
import com.renmero.mobile.android.lib.voucher.domain.VoucherListRepository;
import com.renmero.mobile.android.lib.voucher.domain.VoucherModelFactory;
import com.renmero.mobile.android.lib.voucher.domain.VoucherRemoveRepository;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class VoucherBindingsModule {
    @Binds
    public abstract VoucherListRepository bindVoucherListRepository(GetMarketingConsentsUseCase impl);

    @Binds
    public abstract VoucherRemoveRepository bindVoucherRemoveRepository(RemoveVoucherUseCase impl);

    @Binds
    public abstract VoucherModelFactory bindVoucherModelFactory(VoucherDtoMapper impl);

    /**
     * Library voucher analytics calls land on VoucherAnalyticsTracker.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.voucher.analytics.VoucherAnalytics bindVoucherAnalytics(com.renmero.mobile.android.feature.voucher.analytics.VoucherAnalyticsTracker impl);
}
