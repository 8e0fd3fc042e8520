/*
 * Connects the checkout user form screen to its view model by resolving the current activity,
 * reading the label text and giving the screen click handlers that navigate to the checkout
 * summary. Both handlers do nothing when no activity is available. They call the fragment provider
 * only at click time, so a null provider, or one that returns null, results in a null fragment.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.userdetailstocheckout

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.renmero.mobile.android.core.ResourceIds

@Composable
fun UserFormCheckoutRoute(
    fragmentProvider: (() -> Fragment?)? = null,
    isContinueEnabled: Boolean = false,
    viewModel: UserFormCheckoutViewModel = hiltViewModel(),
) {
    // Read during composition and captured by both click lambdas, so a click uses the activity
    // known at the last recomposition.
    val activity = LocalActivity.current
    UserFormCheckoutScreenKt.UserFormCheckoutScreen(
        stringResource(ResourceIds.userFormCheckoutLabel),
        isContinueEnabled,
        { onContinueClick(activity, viewModel, fragmentProvider) },
        { onBackClick(activity, viewModel, fragmentProvider) },
        r.of(currentComposer),
        0,
    )
}

private fun onContinueClick(activity: Activity?, viewModel: UserFormCheckoutViewModel, fragmentProvider: (() -> Fragment?)?) {
    if (activity == null) return

    viewModel.openCheckoutSummary(activity, fragmentProvider?.invoke())
}

private fun onBackClick(activity: Activity?, viewModel: UserFormCheckoutViewModel, fragmentProvider: (() -> Fragment?)?) {
    if (activity == null) return

    viewModel.openCheckoutSummary(activity, fragmentProvider?.invoke())
}
