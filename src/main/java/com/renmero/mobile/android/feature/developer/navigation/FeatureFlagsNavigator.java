/*
 * Shows the feature flags screen when the route is a FragmentManagerNavigator. It shows a new
 * FeatureFlagsBottomSheetFragment on the route's FragmentManager under the tag
 * "FeatureFlagsBottomSheetFragment", creating a fresh instance on each call. Any other route type
 * takes the else branch with an error message.
 */
package com.renmero.mobile.android.feature.developer.navigation;

import app.core.tk;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.feature.developer.ui.featureflags.FeatureFlagsBottomSheetFragment;
import com.renmero.mobile.android.lib.developer.navigation.FragmentManagerNavigator;

import org.jetbrains.annotations.NotNull;
import javax.inject.Inject;

public final class FeatureFlagsNavigator implements Navigator {
    @Inject
    public FeatureFlagsNavigator() {
    }

    @Override
    public void navigate(@NotNull Navigator.Route route) {
        if (route instanceof FragmentManagerNavigator) {
            new FeatureFlagsBottomSheetFragment().show(((FragmentManagerNavigator) route).getFragmentManager(), "FeatureFlagsBottomSheetFragment");
        } else {
            tk.a("FeatureFlagsNavigator requires FeatureFlagsParams");
        }
    }
}
