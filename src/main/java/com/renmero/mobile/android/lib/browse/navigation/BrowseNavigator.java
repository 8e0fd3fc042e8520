package com.renmero.mobile.android.lib.browse.navigation;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Opens browse items for the given params, either as an Activity or through Fragment.
 */
public interface BrowseNavigator {

    void navigateToActivity(Activity activity, BrowseItemsParams browseParams);

    void navigateToFragment(Fragment transaction, BrowseItemsParams browseParams);
}
