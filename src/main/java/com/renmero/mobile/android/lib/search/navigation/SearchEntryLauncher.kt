package com.renmero.mobile.android.lib.search.navigation

import android.content.Context
import java.util.UUID

/**
 * Interface for launching the search page.
 */
interface SearchEntryLauncher {
    /**
     * Launches the search page.
     *
     * @param from the context from which the search page is launched.
     * @param pageViewId id of page view before search page.
     * @param searchTerm optional query text
     */
    fun launch(from: Context, pageViewId: UUID?, searchTerm: String?)
}
