/*
 * Opens the incentive destination from a fragment. It finds the NavController for the fragment
 * through NavHostFragment.findNavController and asks NavSafe.navigateSafely to go to
 * IncentiveResources.resId. The parameter, though named fragmentManager, is the Fragment itself,
 * and getClass() rejects null.
 */
package com.renmero.mobile.android.feature.marketing.preferences.incentive.navigation;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.marketing.preferences.incentive.IncentiveResources;
import com.renmero.mobile.android.lib.marketing.preferences.incentive.navigation.IncentiveNavigator;

public final class IncentiveNavigationImpl implements IncentiveNavigator {
    @Override // com.renmero.mobile.android.lib.marketing.preferences.incentive.navigation.IncentiveNavigator
    public void navigateToIncentive(Fragment fragmentManager) {
        fragmentManager.getClass();
        NavSafe.navigateSafely(androidx.navigation.fragment.NavHostFragment.findNavController(fragmentManager), fragmentManager, IncentiveResources.resId);
    }
}
