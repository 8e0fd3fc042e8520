/*
 * Opens the account settings screen from the fragment in an AccountSettingsParams route. It finds
 * the NavController that hosts that fragment and attaches enter, exit, pop enter and pop exit
 * animations taken from AttrIds. A route of any other type is not navigated, and its message goes
 * to tk.a.
 */
package com.renmero.mobile.android.feature.settings.navigation;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import app.core.tk;

import com.renmero.mobile.android.core.AttrIds;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.navigation.Navigator.Route;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.settings.SettingsResourceIds;
import javax.inject.Inject;

public final class AccountSettingsNavigator implements Navigator {
    @Inject
    public AccountSettingsNavigator() {
    }

    @Override
    public void navigate(Route route) {
        if (route instanceof AccountSettingsParams) {
            Fragment fragment = ((AccountSettingsParams) route).getFragment();
            NavOptions navOptions = (new NavOptions.Builder()).setEnterAnim(AttrIds.enterAnim).setExitAnim(AttrIds.exitAnim).setPopEnterAnim(AttrIds.popEnterAnim).setPopExitAnim(AttrIds.popExitAnim).build();
            // Null is passed for the arguments bundle. findNavController throws
            // IllegalStateException if the fragment does not sit inside a NavHostFragment.
            NavSafe.navigateSafelyWithOptions(NavHostFragment.findNavController(fragment), fragment, SettingsResourceIds.accountSettings, null, navOptions);
        } else {
            tk.a("AccountSettingsNavigator requires AccountSettingsParams");
        }
    }
}
