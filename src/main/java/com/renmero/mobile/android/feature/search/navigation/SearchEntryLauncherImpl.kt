/*
 * Starts the search entry activity from the given context. The page-view id goes in as a string
 * extra and the search term as a plain extra.
 */
package com.renmero.mobile.android.feature.search.navigation

import android.content.Context
import android.content.Intent
import com.renmero.mobile.android.feature.search.entry.view.SearchEntryActivity
import com.renmero.mobile.android.lib.search.navigation.SearchEntryLauncher
import java.util.UUID

class SearchEntryLauncherImpl : SearchEntryLauncher {
    override fun launch(from: Context, pageViewId: UUID?, searchTerm: String?) {
        // A null pageViewId puts a null string under PAGE_VIEW_ID, so the receiving screen must
        // read it as an optional string, not as a UUID.
        Intent(from, SearchEntryActivity::class.java)
            .putExtra("PAGE_VIEW_ID", pageViewId?.toString())
            .putExtra("SEARCH_TERM", searchTerm)
            .let { from.startActivity(it) }
    }
}
