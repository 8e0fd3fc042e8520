/*
 * Implements ObserveUserLoggedInState by returning the repository's observeUser StateFlow on each
 * invoke. Callers see the repository's user state directly, with no mapping or caching here.
 */
package com.renmero.mobile.android.feature.user.domain.usecase;

import com.renmero.mobile.android.lib.user.data.UserRepository;
import com.renmero.mobile.android.lib.user.domain.usecase.ObserveUserLoggedInState;

import javax.inject.Inject;

import kotlinx.coroutines.flow.StateFlow;

public final class UserUseCase implements ObserveUserLoggedInState {
    public final UserRepository repository;

    @Inject
    public UserUseCase(UserRepository userRepository) {
        this.repository = userRepository;
    }

    @Override
    public StateFlow invoke() {
        return this.repository.observeUser();
    }
}
