/*
 * Opens the customer information list from the fragment in a
 * CustomerInformationListNavigationParams route, using the NavController that hosts that fragment.
 * It passes no extra arguments or animation options. A route of any other type reaches tk.a with a
 * message instead.
 */
package com.renmero.mobile.android.feature.settings.navigation;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.navigation.Navigator.Route;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.settings.SettingsResourceIds;
import javax.inject.Inject;

public final class CustomerInformationListNavigator implements Navigator {
    @Inject
    public CustomerInformationListNavigator() {
    }

    @Override
    public void navigate(Route route) {
        if (route instanceof CustomerInformationListNavigationParams) {
            Fragment fragment = ((CustomerInformationListNavigationParams) route).getFragment();
            // Unlike the account and language navigators, this call passes no NavOptions, so it
            // attaches no custom animations.
            NavSafe.navigateSafely(NavHostFragment.findNavController(fragment), fragment, SettingsResourceIds.customerInformationList);
        } else {
            tk.a("This navigator requires CustomerInformationListNavigationParams");
        }
    }
}
