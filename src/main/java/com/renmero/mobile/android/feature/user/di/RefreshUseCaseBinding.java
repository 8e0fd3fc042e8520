/*
 * Static provider for UpdateUserUseCase. It passes the SyncUserUseCase to
 * UserModule.provideRefreshUseCase, which returns it as is, and rejects a null result through
 * Dagger's precondition check.
 */
package com.renmero.mobile.android.feature.user.di;

import com.renmero.mobile.android.feature.user.domain.usecase.SyncUserUseCase;
import com.renmero.mobile.android.lib.user.domain.usecase.UpdateUserUseCase;

public abstract class RefreshUseCaseBinding implements dagger.internal.Provider {
    public static UpdateUserUseCase bindRefreshUseCase(SyncUserUseCase syncUserUseCase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(UserModule.INSTANCE.provideRefreshUseCase(syncUserUseCase));
    }
}
