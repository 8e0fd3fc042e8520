/*
 * Builds a TopTabsRepository from a remote source and a local data source. The remote source sits
 * over an in-test TopTabsApi that returns a fixed Result, and the local source over FakeDao. The
 * tests then check what loadTabs stores and what observeTabs emits. FakeDao keeps its rows in a
 * MutableStateFlow, so tests can seed or read the stored list directly, and observeTabs sees each
 * change at once. The last test checks GetNonEmptyTabsUseCase alone, against a repository that
 * only emits a fixed list.
 */
package com.renmero.mobile.android.feature.toptabs

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.toptabs.data.TopTabsRepository
import com.renmero.mobile.android.feature.toptabs.data.datasource.local.TopTabsLocalDataSource
import com.renmero.mobile.android.feature.toptabs.data.datasource.local.dao.TopTabsDao
import com.renmero.mobile.android.feature.toptabs.data.datasource.local.entity.TopTabEntity
import com.renmero.mobile.android.feature.toptabs.data.datasource.network.TopTabMapper
import com.renmero.mobile.android.feature.toptabs.data.datasource.network.TopTabsApi
import com.renmero.mobile.android.feature.toptabs.data.datasource.network.TopTabsRemoteSource
import com.renmero.mobile.android.feature.toptabs.domain.usecase.GetNonEmptyTabsUseCase
import com.renmero.mobile.android.lib.toptabs.data.dto.TabDto
import com.renmero.mobile.android.lib.toptabs.domain.model.TopTab
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TopTabsTest {

    /**
     * insertAll appends rather than replaces, and counts its calls in writes. deleteAll empties
     * the list. So if old rows are gone after a load, the repository cleared them before
     * inserting.
     */
    private class FakeDao : TopTabsDao {
        val tabs = MutableStateFlow<List<TopTabEntity>>(emptyList())
        var writes = 0
        override fun getTabs(): Flow<List<TopTabEntity>> = tabs
        override suspend fun insertAll(list: List<TopTabEntity>) {
            writes++
            tabs.value = tabs.value + list
        }
        override suspend fun deleteAll() {
            tabs.value = emptyList()
        }
    }

    private fun repository(response: Result<List<TabDto>, Throwable>, dao: FakeDao): TopTabsRepository {
        val api = object : TopTabsApi {
            override suspend fun getTabs() = response
        }
        return TopTabsRepository(TopTabsRemoteSource(api, TopTabMapper()), TopTabsLocalDataSource(dao, TopTabMapper()))
    }

    @Test
    fun loadTabs_storesFetchedTabsWithMissingFieldsAsEmptyStrings() = runBlocking {
        val dao = FakeDao()
        // The "old" row is seeded so the test shows that a successful load replaces earlier rows:
        // afterwards only the fetched tab is observed.
        dao.tabs.value = listOf(TopTabEntity("old", "Old", "", "app://old"))
        // The two nulls after the id come back as empty strings in the stored TopTab, and the last
        // two nulls leave no trace in it.
        val repo = repository(Result.Success(listOf(TabDto("1", null, null, "app://one", null, null))), dao)

        val result = repo.loadTabs()

        assertTrue(result is Result.Success)
        assertEquals(listOf(TopTab("1", "", "", "app://one")), repo.observeTabs().first())
    }

    @Test
    fun loadTabs_failureIsReturnedAndStoredTabsStay() = runBlocking {
        val dao = FakeDao()
        val stored = listOf(TopTabEntity("old", "Old", "", "app://old"))
        dao.tabs.value = stored
        val error = IllegalStateException("offline")

        // The failure is returned unchanged, equal to a Result.Failure of the same error.
        val result = repository(Result.Failure(error), dao).loadTabs()

        assertEquals(Result.Failure(error), result)
        // writes at 0 means insertAll never ran, and the unchanged list means nothing was deleted
        // either. A failed fetch keeps the stored tabs.
        assertEquals(0, dao.writes)
        assertEquals(stored, dao.tabs.value)
    }

    @Test
    fun observeTabs_skipsTabsWithoutTargetUri() = runBlocking {
        val tabs = listOf(TopTab("1", "One", "", "app://one"), TopTab("2", "Two", "", ""))
        // This implements the lib's TopTabsRepository interface, not the data-layer class imported
        // above. The two share a simple name, hence the full qualification.
        val repo = object : com.renmero.mobile.android.lib.toptabs.domain.TopTabsRepository {
            override suspend fun loadTabs(): Result<Unit, Throwable> = Result.Success(Unit)
            override fun observeTabs(): Flow<List<TopTab>> = flowOf(tabs)
        }

        val shown = GetNonEmptyTabsUseCase(repo).invoke().first()

        // Tab "2" has an empty targetUri and is dropped. Tab "1" stays, and the list keeps its
        // order.
        assertEquals(listOf(tabs[0]), shown)
        assertNull(shown.firstOrNull { it.targetUri.isEmpty() })
    }
}
