/*
 * Sends marketing preferences onboarding requests down one of two paths. A Launch request shows
 * the onboarding fragment inside the current navigation graph, with its section packed into
 * fragment arguments. An Authentication request starts the onboarding Activity from the request's
 * own activity and section. NavigationTypeHelper.resolveIndex picks the path, and routes that are
 * not SettingsNavigation go to tk.a.
 */
package com.renmero.mobile.android.feature.settings.navigation;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;
import app.core.si;
import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.navigation.Navigator.Route;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.settings.SettingsResourceIds;
import com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding.MarketingPreferencesOnboardingActivity;
import com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding.MarketingPreferencesOnboardingFragmentArgs;
import com.renmero.mobile.android.lib.settings.navigation.SettingsNavigation;
import com.renmero.mobile.android.lib.settings.navigation.SettingsNavigation.Authentication;
import com.renmero.mobile.android.lib.settings.navigation.SettingsNavigation.Launch;
import javax.inject.Inject;

public final class MarketingPreferencesOnboardingNavigator implements Navigator {
    @Inject
    public MarketingPreferencesOnboardingNavigator() {
    }

    @Override
    public void navigate(Route route) {
        if (route instanceof SettingsNavigation) {
            // With selector 0 and a non-null route, resolveIndex returns 0 for Launch, 1 for
            // Authentication and -2 for anything else. A -2 therefore falls through to si.a below.
            int index = NavigationTypeHelper.resolveIndex((Object) ((SettingsNavigation) route), 0);
            if (index != 0) {
                if (index != 1) {
                    si.a();
                } else {
                    this.launchActivity((Authentication) route);
                }
            } else {
                this.showFragment((Launch) route);
            }
        } else {
            tk.a("MarketingPreferencesOnboardingNavigator requires MarketingPreferencesOnboardingParams");
        }

    }

    public final void launchActivity(Authentication authentication) {
        MarketingPreferencesOnboardingActivity.Launcher.start(authentication.getActivity(), authentication.getSection());
    }

    public final void showFragment(Launch launch) {
        // The section is turned into a Bundle through MarketingPreferencesOnboardingFragmentArgs
        // and passed as the destination's arguments.
        Bundle bundle = (new MarketingPreferencesOnboardingFragmentArgs(launch.getSection())).toBundle();
        NavSafe.navigateSafely(NavHostFragment.findNavController(launch.getFragment()), launch.getFragment(), SettingsResourceIds.marketingPreferencesOnboarding, bundle);
    }
}
