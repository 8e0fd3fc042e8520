/*
 * Turns search-entry actions into navigation. handleAction checks the action's type, and for a
 * NavigateRecipeSearchEvent it builds RecipeSearchResultsParams from the fragment, the query and
 * the search source, then passes them to the injected Navigator.
 */
package com.renmero.mobile.android.feature.recipes.ui.searchentry;

import javax.inject.Inject;
import androidx.fragment.app.Fragment;

import app.core.si;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.feature.recipes.navigation.RecipeSearchResultsParams;

public final class SearchEntryActionHandler {

    public final Navigator navigator;

    @Inject

    public SearchEntryActionHandler(Navigator navigator) {
        // getClass() throws NullPointerException on a null navigator, so construction fails at
        // once instead of storing null.
        navigator.getClass();
        this.navigator = navigator;
    }

    public final void handleAction(com.renmero.mobile.android.feature.recipes.ui.searchentry.SearchEntryViewModel.SearchEntryActions searchEntryActions, Fragment fragment) {
        // Both arguments are checked this way, so a null action or fragment throws before any type
        // test.
        searchEntryActions.getClass();
        fragment.getClass();
        if (searchEntryActions instanceof com.renmero.mobile.android.feature.recipes.ui.searchentry.SearchEntryViewModel.SearchEntryActions.NavigateRecipeSearchEvent) {
            navigator.navigate(new RecipeSearchResultsParams(fragment, ((com.renmero.mobile.android.feature.recipes.ui.searchentry.SearchEntryViewModel.SearchEntryActions.NavigateRecipeSearchEvent) searchEntryActions).getSearchQuery(), ((com.renmero.mobile.android.feature.recipes.ui.searchentry.SearchEntryViewModel.SearchEntryActions.NavigateRecipeSearchEvent) searchEntryActions).getRecipeSearchSource()));
            // Returning here keeps a handled event away from the si.a() call below, which every
            // other action type falls through to.
            return;
        }
        // Unhandled action type.
        si.a();
    }
}
