/*
 * Static provider for ObserveUserLoggedInState. It hands the UserUseCase to
 * UserModule.provideUseCase, which returns it unchanged, and throws on a null result.
 */
package com.renmero.mobile.android.feature.user.di;

import com.renmero.mobile.android.feature.user.domain.usecase.UserUseCase;
import com.renmero.mobile.android.lib.user.domain.usecase.ObserveUserLoggedInState;

public abstract class UseCaseBinding implements dagger.internal.Provider {
    public static ObserveUserLoggedInState bindUseCase(UserUseCase userUseCase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(UserModule.INSTANCE.provideUseCase(userUseCase));
    }
}
