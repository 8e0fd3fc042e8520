package com.renmero.mobile.android.feature.search.navigation;

import androidx.fragment.app.FragmentActivity;

import com.renmero.mobile.android.feature.search.entry.view.SearchEntryFragment;
import com.renmero.mobile.android.lib.search.navigation.SearchNavigator;

import java.util.UUID;

/**
 * Navigator for SearchEntryFragment.
 */
public final class SearchEntryFragmentNavigator implements SearchNavigator {

    @Override
    public void openSearch(
        final FragmentActivity activity,
        final UUID sessionId,
        final String query,
        final String asType
    ) {
        // The activity must be non-null, because its support fragment manager hosts the entry
        // screen. asType is passed through as given.
        SearchEntryFragment.Companion.showSearchEntry(
            activity.getSupportFragmentManager(),
            sessionId,
            query,
            asType
        );
    }
}
