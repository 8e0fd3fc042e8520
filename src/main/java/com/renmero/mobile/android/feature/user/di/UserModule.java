/*
 * Hilt module in the singleton component that binds the user feature's interfaces. Three provide
 * methods return their argument unchanged as the interface type. The fourth contributes a
 * SalesforceProviderIdMapper to the ProviderIdMapper set that UserModelMapper receives.
 */
package com.renmero.mobile.android.feature.user.di;

import com.renmero.mobile.android.feature.user.data.DefaultUserRepository;
import com.renmero.mobile.android.feature.user.data.network.mapper.ProviderIdMapper;
import com.renmero.mobile.android.feature.user.data.network.mapper.SalesforceProviderIdMapper;
import com.renmero.mobile.android.feature.user.domain.usecase.SyncUserUseCase;
import com.renmero.mobile.android.feature.user.domain.usecase.UserUseCase;
import com.renmero.mobile.android.lib.user.data.UserRepository;
import com.renmero.mobile.android.lib.user.domain.usecase.ObserveUserLoggedInState;
import com.renmero.mobile.android.lib.user.domain.usecase.UpdateUserUseCase;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public final class UserModule {
    /**
     * Shared instance that the binding classes call into for each provide method.
     */
    public static final UserModule INSTANCE = new UserModule();

    @Provides
    public final ObserveUserLoggedInState provideUseCase(UserUseCase userUseCase) {
        return userUseCase;
    }

    @Provides
    public final UpdateUserUseCase provideRefreshUseCase(SyncUserUseCase syncUserUseCase) {
        return syncUserUseCase;
    }

    /**
     * A new mapper is created on each call. Every mapper in this set is asked for an id in
     * UserModelMapper.buildProviderMap.
     */
    @Provides
    @dagger.multibindings.IntoSet
    public final ProviderIdMapper provideMapper() {
        return new SalesforceProviderIdMapper();
    }

    @Provides
    public final UserRepository provideRepository(DefaultUserRepository userRepository) {
        return userRepository;
    }
}
