/*
 * Bridges the domain ComposablePage model and the Room DAO, converting through the entity mapper
 * in both directions.
 */
package com.renmero.mobile.android.feature.composablepage.data.database.datasource

import com.renmero.mobile.android.feature.composablepage.data.database.dao.ComposablePageDao
import com.renmero.mobile.android.feature.composablepage.data.database.mapper.ComposablePageEntityMapper
import com.renmero.mobile.android.lib.composablepage.domain.model.ComposablePage

internal class ComposablePageLocalDataSourceImpl(
    private val composablePageDao: ComposablePageDao,
    private val composablePageEntityMapper: ComposablePageEntityMapper,
) : ComposablePageLocalDataSource {

    /**
     * Maps only when the DAO found the page; an unknown id yields null without calling the mapper.
     */
    override suspend fun loadPageLayout(pageId: String): ComposablePage? {
        return composablePageDao
            .findPageWithConfigs(pageId)
            ?.let { pageWithConfig -> composablePageEntityMapper.toComposablePage(pageWithConfig) }
    }

    /**
     * Converts the whole list and hands it to replaceAll, so every stored page missing from the
     * list is deleted.
     */
    override suspend fun savePageLayouts(composablePageLayouts: List<ComposablePage>) {
        composablePageEntityMapper
            .toPageWithConfigsList(composablePageLayouts)
            .let { pageWithConfigs -> composablePageDao.replaceAll(pageWithConfigs) }
    }
}
