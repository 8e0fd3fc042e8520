/*
 * Suspending wrapper that passes fromUser on to the view model's loadUserData call.
 */
package com.renmero.mobile.android.feature.home.ui

internal suspend fun HomeViewModel.LoadUserDataCoroutine(fromUser: Boolean) {
    loadUserData(fromUser)
}
