/*
 * Defines a use case returning a raw StateFlow for the user's logged-in state.
 */
package com.renmero.mobile.android.lib.user.domain.usecase;

import kotlinx.coroutines.flow.StateFlow;

public interface ObserveUserLoggedInState {

    StateFlow invoke();
}
