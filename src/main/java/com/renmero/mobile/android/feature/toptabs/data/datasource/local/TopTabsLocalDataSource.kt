/*
 * Local store for top tabs. It writes entity lists through the DAO and exposes the stored rows as
 * domain TopTab lists. The mapping is a hand-written Flow whose collector passes each list from
 * dao.getTabs() through the mapper before sending it downstream.
 */
package com.renmero.mobile.android.feature.toptabs.data.datasource.local

import javax.inject.Inject
import com.renmero.mobile.android.feature.toptabs.data.datasource.local.dao.TopTabsDao
import com.renmero.mobile.android.feature.toptabs.data.datasource.local.entity.TopTabEntity
import com.renmero.mobile.android.feature.toptabs.data.datasource.network.TopTabMapper
import com.renmero.mobile.android.lib.toptabs.domain.model.TopTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

internal class TopTabsLocalDataSource @Inject constructor(
    private val dao: TopTabsDao,
    private val networkMapper: TopTabMapper
) {

    /**
     * distinctUntilChanged drops a mapped list that equals the previous one, so a write that
     * leaves the tabs the same emits nothing new.
     */
    fun observeTabs(): Flow<List<TopTab>> =
        (TopTabsMappingFlow(dao.getTabs(), networkMapper)).distinctUntilChanged()

    suspend fun saveTopTabs(tabs: List<TopTabEntity>) {
        dao.replaceAll(tabs)
    }

    private class TopTabsMappingFlow(
        private val tabs: Flow<List<TopTabEntity>>,
        private val mapper: TopTabMapper
    ) : Flow<List<TopTab>> {

        /**
         * Each collect starts a fresh collection of the DAO flow and wraps the downstream
         * collector around it.
         */
        override suspend fun collect(collector: FlowCollector<List<TopTab>>) {
            tabs.collect(TopTabsMappingCollector(collector, mapper))
        }

        private class TopTabsMappingCollector(
            private val collector: FlowCollector<List<TopTab>>,
            private val mapper: TopTabMapper
        ) : FlowCollector<List<TopTabEntity>> {

            /**
             * Maps each emitted list in a single call, and an empty list goes to the mapper like
             * any other.
             */
            override suspend fun emit(value: List<TopTabEntity>) {
                collector.emit(mapper.toDomain(value))
            }

        }
    }
}
