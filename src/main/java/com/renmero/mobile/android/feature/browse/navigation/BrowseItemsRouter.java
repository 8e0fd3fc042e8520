/*
 * Implements BrowseNavigator by turning BrowseItemsParams into items-screen fragment arguments and
 * sending them to one fixed destination id. That happens either through the fragment's
 * NavController or, when starting from an activity, through the main navigator. Both paths share
 * createItemsArguments, so the argument mapping lives in one place.
 */
package com.renmero.mobile.android.feature.browse.navigation;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.renmero.mobile.android.core.common.domain.model.browse.Category;
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.browse.BrowseViewIds;
import com.renmero.mobile.android.feature.browse.ui.items.compose.BrowseItemsFragmentArgs;
import com.renmero.mobile.android.lib.browse.navigation.BrowseItemsParams;
import com.renmero.mobile.android.lib.browse.navigation.BrowseNavigator;
import com.renmero.mobile.android.lib.common.navigation.MainNavigator;

import java.util.Collection;
import java.util.List;
import javax.inject.Inject;

public final class BrowseItemsRouter implements BrowseNavigator {
    /**
     * Injected and stored, but not read by the methods here.
     */
    public final IsFeatureEnabledUseCase isFeatureEnabled;
    public final MainNavigator commonNavigator;
    public final int navigationId;

    @Inject
    public BrowseItemsRouter(IsFeatureEnabledUseCase isFeatureEnabled, MainNavigator commonNavigator) {
        this.isFeatureEnabled = isFeatureEnabled;
        this.commonNavigator = commonNavigator;
        // The destination is fixed at construction from BrowseViewIds, so both navigation paths
        // target the same screen.
        this.navigationId = BrowseViewIds.listViewId;
    }

    /**
     * Copies each param into the fragment args. Tag history becomes an array sized by toArray and
     * stays null when absent, not an empty array. The sort option id and the filter list are
     * bundled into SortAndFilterArguments.
     */
    public final BrowseItemsFragmentArgs createItemsArguments(BrowseItemsParams browseItemsParams) {
        Category[] tagHistoryArray;
        List tagHistory = browseItemsParams.getTagHistory();
        if (tagHistory == null) {
            tagHistoryArray = null;
        } else {
            tagHistoryArray = (Category[]) ((Collection) tagHistory).toArray(new Category[0]);
        }
        Category category = browseItemsParams.getCategory();
        String title = browseItemsParams.getTitle();
        if (title == null) {
            // A null title becomes the empty string, so the args always hold a non-null title.
            title = "";
        }
        // The filter category is left null, its default.
        return new BrowseItemsFragmentArgs(tagHistoryArray, category, title, browseItemsParams.getCategoryId(), browseItemsParams.getSourceEventId(), browseItemsParams.getSource(), browseItemsParams.isPromotions(), new SortAndFilterArguments(browseItemsParams.getSortOptionId(), null, (List) browseItemsParams.getFilters()), browseItemsParams.getPageId());
    }

    @Override
    public void navigateToFragment(Fragment fragment, BrowseItemsParams params) {
        // Goes through NavSafe with the fragment's own NavController, passing the fragment along
        // with the id and bundle.
        NavSafe.navigateSafelyWithArgs(NavHostFragment.findNavController(fragment), fragment, this.navigationId, createItemsArguments(params).toBundle());
    }

    @Override
    public void navigateToActivity(Activity activity, BrowseItemsParams params) {
        // Hands the activity, destination id and bundle to the main navigator, with false for its
        // boolean option.
        MainNavigator.navigateToMain$default(this.commonNavigator, activity, this.navigationId, createItemsArguments(params).toBundle(), false, 8, null);
    }
}
