/*
 * Wires the lib loyalty interfaces to their implementations for the whole app; two of those
 * implementations come from the checkout package. Every method is a @Binds, so Dagger only
 * redirects the request. Each implementation must be constructible by Dagger and assignable to its
 * interface, or the graph does not compile. Nothing here carries a scope, so whether callers share
 * an instance depends on the implementation class.
 */
package com.renmero.mobile.android.feature.loyalty.di;

import com.renmero.mobile.android.feature.loyalty.data.repository.LoyaltyRepositoryImpl;
import com.renmero.mobile.android.feature.loyalty.domain.usecase.FetchLoyaltyUseCase;
import com.renmero.mobile.android.feature.loyalty.domain.usecase.LoyaltyPaymentEnabledUseCase;
import com.renmero.mobile.android.lib.loyalty.data.repository.LoyaltyRepository;
import com.renmero.mobile.android.lib.loyalty.domain.usecase.IsLoyaltyUserCheck;
import com.renmero.mobile.android.lib.loyalty.domain.usecase.LoyaltyRefreshUseCase;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class LoyaltyBindingsModule {
    @Binds
    public abstract IsLoyaltyUserCheck bindIsLoyaltyUserCheck(LoyaltyPaymentEnabledUseCase impl);

    @Binds
    public abstract LoyaltyRefreshUseCase bindLoyaltyRefreshUseCase(FetchLoyaltyUseCase impl);

    /**
     * Package-private, unlike its neighbours; Dagger still uses it because the generated code sits
     * in this package.
     */
    @Binds
    abstract LoyaltyRepository bindLoyaltyRepository(LoyaltyRepositoryImpl impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter bindLoyaltyStringFormatter(com.renmero.mobile.android.feature.loyalty.ui.LoyaltyTextFormatter impl);

    /**
     * The card use case is the checkout's RemoveLoyaltyUseCase, so changes to that class reach
     * every loyalty caller.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.loyalty.domain.usecase.LoyaltyCardUseCase bindLoyaltyCardUseCase(com.renmero.mobile.android.feature.checkout.usecase.RemoveLoyaltyUseCase impl);

    /**
     * Fetch requests resolve to the checkout's FetchConvertibleLoyaltyUseCase.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.loyalty.domain.usecase.LoyaltyFetchUseCase bindLoyaltyFetchUseCase(com.renmero.mobile.android.feature.checkout.usecase.FetchConvertibleLoyaltyUseCase impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.loyalty.data.converter.LoyaltyConverter bindLoyaltyConverter(com.renmero.mobile.android.feature.loyalty.data.datasource.network.converter.LoyaltyDtoConverter impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.loyalty.domain.LoyaltyStrings bindLoyaltyStrings(com.renmero.mobile.android.feature.loyalty.domain.LoyaltyInfoProvider impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.loyalty.domain.usecase.IsLoyaltyAvailableCheck bindIsLoyaltyAvailableCheck(com.renmero.mobile.android.feature.loyalty.domain.usecase.LoyaltyRedeemingEnabledUseCase impl);

    /**
     * Sync requests get ShouldRefreshLoyaltyUseCase.
     */
    @Binds
    public abstract com.renmero.mobile.android.lib.loyalty.domain.usecase.LoyaltySyncUseCase bindLoyaltySyncUseCase(com.renmero.mobile.android.feature.loyalty.domain.usecase.ShouldRefreshLoyaltyUseCase impl);
}
