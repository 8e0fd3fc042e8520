/*
 * Serves two use-case interfaces from one UserRepository. invoke returns the repository's
 * login-state StateFlow as the instant-shop state, and reset clears the stored user.
 */
package com.renmero.mobile.android.feature.instantshop.domain.usecase;

import com.renmero.mobile.android.lib.instantshop.domain.usecase.InstantShopStateUseCase;
import com.renmero.mobile.android.lib.user.data.UserRepository;

import kotlinx.coroutines.flow.StateFlow;
import javax.inject.Inject;

public final class InstantShopStatusUseCase implements InstantShopStateUseCase, com.renmero.mobile.android.core.common.domain.usecase.IsInstantShopAvailableUseCase {
    public final UserRepository userRepository;

    @Inject
    public InstantShopStatusUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    public StateFlow invoke() {
        // No instant-shop-specific check is made here, so the returned state is the login state
        // itself.
        return this.userRepository.observeLoginState();
    }

    @Override
    public void reset() {
        this.userRepository.clearUser();
    }
}
