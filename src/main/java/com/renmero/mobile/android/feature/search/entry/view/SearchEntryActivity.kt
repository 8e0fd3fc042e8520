package com.renmero.mobile.android.feature.search.entry.view

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * The search entry screen as its own activity, as SearchEntryLauncherImpl starts it: the intent's
 * PAGE_VIEW_ID and SEARCH_TERM extras reach SearchEntryViewModel through its SavedStateHandle, and
 * dismissing the screen finishes the activity.
 */
@AndroidEntryPoint
class SearchEntryActivity : Hilt_SearchEntryActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SearchEntryScreen(onDismiss = ::finish)
        }
    }
}
