/*
 * Contract for incentive navigation, starting from a caller-supplied Fragment.
 */
package com.renmero.mobile.android.lib.marketing.preferences.incentive.navigation;

import androidx.fragment.app.Fragment;

public interface IncentiveNavigator {
    void navigateToIncentive(Fragment fragmentManager);
}
