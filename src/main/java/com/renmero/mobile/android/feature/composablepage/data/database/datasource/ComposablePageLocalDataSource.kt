/*
 * Stores and retrieves composable page layouts as domain models, returning null for a page id with
 * nothing stored.
 */
package com.renmero.mobile.android.feature.composablepage.data.database.datasource

import com.renmero.mobile.android.lib.composablepage.domain.model.ComposablePage

internal interface ComposablePageLocalDataSource {
    suspend fun loadPageLayout(pageId: String): ComposablePage?
    suspend fun savePageLayouts(composablePageLayouts: List<ComposablePage>)
}
