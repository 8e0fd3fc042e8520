package com.renmero.mobile.android.lib.browse.navigation;

import android.app.Activity;

import androidx.fragment.app.w0;

/**
 * Opens browse items for the given params, either as an Activity or through w0.
 */
public interface BrowseNavigator {

    void navigateToActivity(Activity activity, BrowseItemsParams browseParams);

    void navigateToFragment(w0 transaction, BrowseItemsParams browseParams);
}
