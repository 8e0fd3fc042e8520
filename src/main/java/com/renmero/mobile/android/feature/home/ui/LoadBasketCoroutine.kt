/*
 * Suspending wrapper that runs the view model's loadBasket and returns when it completes.
 */
package com.renmero.mobile.android.feature.home.ui

internal suspend fun HomeViewModel.LoadBasketCoroutine() {
    loadBasket()
}
