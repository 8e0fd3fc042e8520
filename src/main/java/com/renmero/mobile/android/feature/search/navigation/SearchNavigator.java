/*
 * Contract for opening results from either an activity or a fragment. It carries the query, its
 * search source and the id of the event that led there.
 */
package com.renmero.mobile.android.feature.search.navigation;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.feature.search.SearchSource;

import java.util.UUID;

/**
 * Opens the natural language search results screen.
 */
public interface SearchNavigator {

    public void navigate(
        Activity activity,
        Fragment fragment,
        String query,
        SearchSource searchSource,
        UUID sourceEventId
    );
}
