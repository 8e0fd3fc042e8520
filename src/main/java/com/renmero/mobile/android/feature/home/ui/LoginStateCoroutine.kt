/*
 * Launches the home screen's loading in the caller's scope: user data only when logged in, and the
 * basket always.
 */
package com.renmero.mobile.android.feature.home.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun HomeViewModel.LoginStateCoroutine(
    scope: CoroutineScope,
    isLoggedIn: Boolean,
    fromUser: Boolean
): Job {
                    if (isLoggedIn) {
                        scope.launch { LoadUserDataCoroutine(fromUser) }
                    }
                    // Only this basket job is returned, so the user-data launch is not tracked by
                    // the caller.
                    return scope.launch { LoadBasketCoroutine() }
}
