/*
 * Stores newly received feature flags on the view model and refreshes the UI state for some kinds
 * of flag change.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.core.featureflags.model.FeatureFlagsStatus

class FeatureFlagCoroutine(
    private val viewModel: HomeViewModel,
) : suspend (FeatureFlagsStatus) -> Unit {

    override suspend fun invoke(flags: FeatureFlagsStatus) {
        viewModel.featureFlags = flags
        // The flags are stored before this check, so they are kept even when no refresh follows;
        // only kinds 0 and 1 trigger one.
        val kind: Int = FeatureFlagKindMatcher.matchFlagKind(flags, 0)
        if (kind == 0 || kind == 1) {
            viewModel.refreshUiStateAction()
        }
    }
}
