package com.renmero.mobile.android.lib.composablepage.domain.repository

import com.renmero.mobile.android.lib.composablepage.domain.model.ComposablePage

interface ComposablePageRepository {

    /**
     * Fetches the layouts and saves them locally; null when the network call fails.
     */
    suspend fun fetchPages(): Unit?
    /**
     * Reads the stored page; null when no page has that id.
     */
    suspend fun fetchPage(pageId: String): ComposablePage?
}
