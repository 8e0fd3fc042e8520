/*
 * Runs RegularsViewModel against FakeRepository, which answers each fetch from a queue of suspend
 * lambdas, with every dispatcher and Main unconfined. The view model starts loading when built, so
 * state.value read right after construction already shows how the first load ended, or LOADING
 * while its fetch is suspended.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.Regular
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.regulars.common.data.RegularsRepository
import com.renmero.mobile.android.feature.regulars.mainscreen.domain.MainScreenRepositoryUseCase
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.regulars.RegularsAnalytics
import com.renmero.mobile.android.testing.fake
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.UUID

/** The regulars screen's load: a page, a failed fetch, and a load cut short by leaving the screen. */
@OptIn(ExperimentalCoroutinesApi::class)
class RegularsViewModelTest {

    /**
     * Each fetchRegulars takes the next queued lambda and counts the call; a fetch past the end of
     * the queue throws IndexOutOfBoundsException from removeAt, so each test queues exactly the
     * fetches it expects. Its other methods do nothing.
     */
    private class FakeRepository(val pages: MutableList<suspend () -> List<ProductItem>>) : RegularsRepository {
        var fetches = 0
        override fun observeRegulars(): Flow<*> = emptyFlow<Any>()
        override suspend fun removeAllRegulars() = Unit
        override suspend fun addRegular(p0: ProductItem, p1: Regular): Any? = Unit
        override suspend fun updateFrequency(p0: ProductItem, p1: Regular): Any? = Unit
        override suspend fun removeRegular(p0: ProductItem): Any? = Unit

        override suspend fun fetchRegulars(p0: Int, p1: Int): List<ProductItem> {
            fetches++
            return pages.removeAt(0).invoke()
        }
    }

    /**
     * Every analytics call returns null.
     */
    private val analytics = Proxy.newProxyInstance(
        RegularsAnalytics::class.java.classLoader,
        arrayOf(RegularsAnalytics::class.java),
    ) { _, _, _ -> null } as RegularsAnalytics

    /**
     * All three app dispatchers are Unconfined, so the load runs on the calling thread up to its
     * first suspension.
     */
    private fun viewModel(repository: FakeRepository) = RegularsViewModel(
        AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        MainScreenRepositoryUseCase(repository),
        analytics,
        RegularsScreenStateMapper(fake(), fake()),
        fake<ProductCardContract.ProductCardFactory> { _, _ -> fake<ProductCardContract>() },
    )

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun aShortFirstPageEndsPagingAndAFailedFetchShowsTheError() {
        // An empty first page is shorter than the page size, so loading ends IDLE with nothing
        // more to load.
        val loaded = viewModel(FakeRepository(mutableListOf({ emptyList() }))).state.value
        assertEquals(RegularsViewModel.LoadStatus.IDLE, loaded.status)
        assertFalse(loaded.data!!.canLoadMore())

        // The thrown exception reaches the view model as a failed fetch: ERROR, with no data.
        val failed = viewModel(FakeRepository(mutableListOf({ throw IllegalStateException("offline") }))).state.value
        assertEquals(RegularsViewModel.LoadStatus.ERROR, failed.status)
        assertNull(failed.data)
    }

    @Test
    fun aLoadCutShortByPausingRunsAgainOnTheNextPageView() {
        val never = CompletableDeferred<List<ProductItem>>()
        // The first fetch waits on a deferred that nothing completes; the second returns an empty
        // page.
        val repository = FakeRepository(mutableListOf({ never.await() }, { emptyList() }))
        val viewModel = viewModel(repository)
        assertEquals(RegularsViewModel.LoadStatus.LOADING, viewModel.state.value.status)

        // The pause followed by a new page view id starts the second fetch, which finishes at
        // once; since the first can never finish, only the second can have ended loading, giving 2
        // fetches and IDLE.
        viewModel.onScreenPaused()
        viewModel.onPageViewIdChanged(UUID.randomUUID())

        assertEquals(2, repository.fetches)
        assertEquals(RegularsViewModel.LoadStatus.IDLE, viewModel.state.value.status)
    }
}
