/*
 * Opens the promotion screen from either an activity or a fragment. The promotion id, type, source
 * uuid and sort and filter arguments are packed into a fragment-args bundle. That bundle is sent
 * to the promotion destination id through whichever navigation path fits the caller.
 */
package com.renmero.mobile.android.feature.promotion.navigation;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.common.domain.model.PromotionType;
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.promotion.PromotionResources;
import com.renmero.mobile.android.feature.promotion.ui.PromotionFragmentArgs;
import com.renmero.mobile.android.lib.common.navigation.MainNavigator;
import com.renmero.mobile.android.lib.promotion.navigation.PromotionLauncher;

import java.util.UUID;
import javax.inject.Inject;

public final class PromotionFragmentNavigator implements PromotionLauncher {

    public final MainNavigator navigator;

    @Inject
    public PromotionFragmentNavigator(MainNavigator navigator) {
        this.navigator = navigator;
    }

    @Override // com.renmero.mobile.android.lib.promotion.navigation.PromotionLauncher
    public void launch(Activity activity, Fragment fragment, String promotionId, PromotionType promotionType, UUID uuid, SortAndFilterArguments sortAndFilterArguments) {
        // the source is left null, its default
        Bundle bundle = new PromotionFragmentArgs(promotionId, promotionType, uuid, null, sortAndFilterArguments).toBundle();
        // The activity path wins when both an activity and a fragment are given. It navigates
        // through the main navigator.
        if (activity != null) {
            MainNavigator.navigateToMain$default(this.navigator, activity, PromotionResources.promotionDestinationId, bundle, false, 8, null);
        } else if (fragment != null) {
            NavSafe.navigateSafelyWithArgs(androidx.navigation.fragment.NavHostFragment.findNavController(fragment), fragment, PromotionResources.promotionDestinationId, bundle);
        }
    }
}
