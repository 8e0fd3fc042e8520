/*
 * Turns CustomerInformationDetailsNavigationParams into CustomerInformationDetailsFragmentArgs and
 * opens the details screen under the id held in requestCode. It goes either through the calling
 * fragment's NavController via NavSafe or through MainNavigator from an activity. Both paths build
 * the argument Bundle through toDetailsArgs, so the destination receives the same keys whichever
 * path is taken.
 */
package com.renmero.mobile.android.feature.staticcontent.navigation;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.staticcontent.StaticContentResources;
import com.renmero.mobile.android.feature.staticcontent.ui.details.CustomerInformationDetailsFragmentArgs;
import com.renmero.mobile.android.lib.common.navigation.MainNavigator;
import com.renmero.mobile.android.lib.staticcontent.navigation.CustomerInformationDetailsNavigationParams;
import javax.inject.Inject;

public final class StaticContentNavigator {

    public static final int DEFAULT_FLAGS = 8;

    public final MainNavigator navigator;

    /**
     * Read once from StaticContentResources.resourceId at construction and passed unchanged to
     * both navigation paths.
     */
    public final int requestCode;

    @Inject
    public StaticContentNavigator(final MainNavigator navigator) {
        this.navigator = navigator;
        this.requestCode = StaticContentResources.resourceId;
    }

    /**
     * Copies six fields by position, so this order must follow the args constructor's parameter
     * order or values land in the wrong fields.
     */
    public final CustomerInformationDetailsFragmentArgs toDetailsArgs(final CustomerInformationDetailsNavigationParams navigationParams) {
        return new CustomerInformationDetailsFragmentArgs(
                navigationParams.getTitle(),
                navigationParams.getHtmlContent(),
                navigationParams.getContentPageId(),
                navigationParams.getType(),
                navigationParams.getSource(),
                navigationParams.getSourceId()
        );
    }

    public final void navigateFromFragment(final Fragment fragment, final CustomerInformationDetailsNavigationParams navigationParams) {
        // NavHostFragment.findNavController throws IllegalStateException when no NavController is
        // found for the fragment, so this path needs a fragment hosted by navigation.
        NavSafe.navigateSafelyWithArgs(
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment),
                fragment,
                this.requestCode,
                this.toDetailsArgs(navigationParams).toBundle()
        );
    }

    public final void navigateFromActivity(final Activity activity, final CustomerInformationDetailsNavigationParams navigationParams) {
        MainNavigator.navigateToMain$default(
                this.navigator,
                activity,
                this.requestCode,
                this.toDetailsArgs(navigationParams).toBundle(),
                false,
                8,
                null
        );
    }

}
