/*
 * Two singleton outcomes, Accepted and Close, so a when over them is exhaustive.
 */
package com.renmero.mobile.android.feature.checkout.summary.ui.model

sealed class ConsentResult {

    data object Accepted : ConsentResult()

    data object Close : ConsentResult()
}
