/*
 * Suspending CoroutineScope extension that calls the page-view callback once, directly, without
 * launching anything.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.reportPageView(onPageView: () -> Unit) {
    onPageView()
}
