/*
 * No-argument callback that reports a finished 3DS error to the view model.
 */
package com.renmero.mobile.android.feature.home.ui

class ThreeDsErrorHandler(
    private val viewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.onComplete3DSError()
}
