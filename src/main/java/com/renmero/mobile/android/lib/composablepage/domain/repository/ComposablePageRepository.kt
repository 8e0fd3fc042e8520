package com.renmero.mobile.android.lib.composablepage.domain.repository

import com.renmero.mobile.android.lib.composablepage.domain.model.ComposablePage

interface ComposablePageRepository {

    suspend fun fetchPages(): List<ComposablePage>
    /**
     * Return type is non-null, so an unknown pageId cannot produce a null page.
     */
    suspend fun fetchPage(pageId: String): ComposablePage
}
