/*
 * Contract for opening the search results screen from an activity or a fragment. It carries the
 * query, its source, the triggering event id, the page view source, the sort and filter arguments,
 * and whether filters are enabled.
 */
package com.renmero.mobile.android.feature.search.navigation;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.renmero.mobile.android.core.analytics.events.PageViewEvent;
import com.renmero.mobile.android.core.common.domain.model.filters.SortAndFilterArguments;
import com.renmero.mobile.android.feature.search.SearchSource;

import java.util.UUID;

public interface SearchResultsNavigation {

    public void navigate(
        Activity activity,
        Fragment fragment,
        String query,
        SearchSource searchSource,
        UUID sourceEventId,
        PageViewEvent.Source pageViewSource,
        SortAndFilterArguments sortAndFilterArguments,
        boolean filtersEnabled
    );
}
