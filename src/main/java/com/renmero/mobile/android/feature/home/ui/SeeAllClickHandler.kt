/*
 * No-argument callback forwarding a see-all click to the view model's onSeeAllClick.
 */
package com.renmero.mobile.android.feature.home.ui

class SeeAllClickHandler(
    private val viewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.onSeeAllClick()
}
