/*
 * Drives the composable page fetch path through hand-built fakes. An in-memory local source and a
 * network source returning a fixed Result feed the real repository. A counting repository and a
 * lambda flag check feed the real use case, and DTOs built inline feed the real network mapper.
 * The repository test shares one FakeLocal across several repository instances, so what one
 * instance saves is what the next one reads.
 */
package com.renmero.mobile.android.feature.composablepage

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.composablepage.data.database.datasource.ComposablePageLocalDataSource
import com.renmero.mobile.android.feature.composablepage.data.network.datasource.ComposablePageNetworkDataSource
import com.renmero.mobile.android.feature.composablepage.data.network.dto.ComposablePageConfigsDto
import com.renmero.mobile.android.feature.composablepage.data.network.dto.ComposablePageDto
import com.renmero.mobile.android.feature.composablepage.data.network.dto.ComposablePagesDto
import com.renmero.mobile.android.feature.composablepage.data.network.dto.ConfigSizeDto
import com.renmero.mobile.android.feature.composablepage.data.network.dto.ContainerDto
import com.renmero.mobile.android.feature.composablepage.data.network.dto.ItemDto
import com.renmero.mobile.android.feature.composablepage.data.network.dto.ItemTypeDto
import com.renmero.mobile.android.feature.composablepage.data.network.dto.PageConfigDto
import com.renmero.mobile.android.feature.composablepage.data.network.dto.WidthTypeDto
import com.renmero.mobile.android.feature.composablepage.data.network.mapper.ComposablePageMapper
import com.renmero.mobile.android.feature.composablepage.data.network.mapper.InvalidComposableLayoutDtoException
import com.renmero.mobile.android.feature.composablepage.data.repository.ComposablePageRepositoryImpl
import com.renmero.mobile.android.feature.composablepage.domain.usecase.FetchComposablePageLayoutsUseCaseImpl
import com.renmero.mobile.android.lib.composablepage.domain.model.ComposablePage
import com.renmero.mobile.android.lib.composablepage.domain.model.ConfigSize
import com.renmero.mobile.android.lib.composablepage.domain.model.LayoutItem
import com.renmero.mobile.android.lib.composablepage.domain.model.PageConfig
import com.renmero.mobile.android.lib.composablepage.domain.model.PageConfigurations
import com.renmero.mobile.android.lib.composablepage.domain.model.PageLayout
import com.renmero.mobile.android.lib.composablepage.domain.model.WidthType
import com.renmero.mobile.android.lib.composablepage.domain.repository.ComposablePageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The composable page fetch job (the worker's use case, the repository and the network mapper):
 * the flag gate, what is stored on success and failure, and the mapper's mobile-config rule.
 */
class ComposablePageFetchTest {

    /**
     * One mobile-size page whose only layout is component "c1". It serves both as the network
     * payload and as the value the assertions expect back.
     */
    private val page = ComposablePage(
        pageId = "orderConfirmation",
        configurations = PageConfigurations(
            listOf(PageConfig(PageLayout(child = LayoutItem.Component("c1"), width = WidthType.FULL), ConfigSize.MOBILE)),
        ),
    )

    /**
     * In-memory local source. A save replaces the whole stored list rather than merging into it. A
     * load searches that list by pageId and gives null when nothing was saved or no page matches.
     */
    private class FakeLocal : ComposablePageLocalDataSource {
        // Left public so the test can check what was stored directly, without going through the
        // repository.
        var saved: List<ComposablePage>? = null
        override suspend fun loadPageLayout(pageId: String): ComposablePage? = saved?.find { it.pageId == pageId }
        override suspend fun savePageLayouts(composablePageLayouts: List<ComposablePage>) {
            saved = composablePageLayouts
        }
    }

    /**
     * Builds the real repository around the given local source and a network source that returns
     * `result` on every call. The Unconfined dispatchers start any dispatched work in the calling
     * thread, so the runBlocking test body continues after each repository call without waiting on
     * another thread.
     */
    private fun repository(result: Result<List<ComposablePage>>, local: FakeLocal) = ComposablePageRepositoryImpl(
        networkDataSource = object : ComposablePageNetworkDataSource {
            override suspend fun getComposablePageResponse() = result
        },
        localDataSource = local,
        dispatchers = AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
    )

    @Test
    fun repositorySavesFetchedPagesAndKeepsStoredOnesWhenTheNetworkFails() = runBlocking {
        val local = FakeLocal()
        // A successful fetch stores the page through FakeLocal.
        repository(Result.success(listOf(page)), local).fetchPages()
        // A second repository whose network fails still returns the page, so fetchPage is expected
        // to answer from the local source rather than the network.
        assertEquals(page, repository(Result.failure(RuntimeException()), local).fetchPage("orderConfirmation"))

        val failing = repository(Result.failure(RuntimeException("offline")), local)
        // A failed fetch returns null. As the next line checks, it neither overwrites nor clears
        // what was stored.
        assertNull(failing.fetchPages())
        assertEquals(listOf(page), local.saved)
        // An id with no stored page gives null rather than an error.
        assertNull(failing.fetchPage("unknown"))
    }

    @Test
    fun useCaseFetchesOnlyWhenComposableOrderConfirmationIsEnabled() = runBlocking {
        // Counts fetchPages calls so the test can tell whether the use case reached the
        // repository.
        var fetches = 0
        val repository = object : ComposablePageRepository {
            // Returns a non-null Unit, so each call looks like a successful fetch. fetchPage is
            // not exercised here and simply answers null.
            override suspend fun fetchPages(): Unit? = Unit.also { fetches++ }
            override suspend fun fetchPage(pageId: String): ComposablePage? = null
        }
        // Records which flags the use case asked about.
        var asked: List<FeatureFlag> = emptyList()
        // The flag check answers false, so the use case must not fetch.
        FetchComposablePageLayoutsUseCaseImpl(repository, IsFeatureEnabledUseCase { flags -> asked = flags.toList(); false }).fetchLayouts()
        assertEquals(0, fetches)
        // The use case is expected to ask about exactly one flag, COMPOSABLE_ORDER_CONFIRMATION.
        assertEquals(listOf(FeatureFlag.COMPOSABLE_ORDER_CONFIRMATION), asked)

        // A fresh use case whose check answers true fetches once, taking the shared counter from 0
        // to 1.
        FetchComposablePageLayoutsUseCaseImpl(repository, IsFeatureEnabledUseCase { true }).fetchLayouts()
        assertEquals(1, fetches)
    }

    @Test
    fun mapperRejectsAPageWithoutAMobileConfiguration() {
        // One component item with id "c1"; its remaining two fields are left null.
        val component = ItemDto(ItemTypeDto.COMPONENT, "c1", null, null)
        // Wraps that component in one page "p" holding a single full-width config of the given
        // size, so the size is the only thing that varies between the two cases.
        fun pages(size: ConfigSizeDto) = ComposablePagesDto(
            listOf(ComposablePageDto("p", ComposablePageConfigsDto(listOf(PageConfigDto(ContainerDto(WidthTypeDto.FULL, component), size))))),
        )

        // With a MOBILE config the mapping succeeds. It keeps the size, and it keeps the component
        // as the layout's child.
        val mapped = ComposablePageMapper().mapComposablePages(pages(ConfigSizeDto.MOBILE))
        assertEquals(ConfigSize.MOBILE, mapped.single().configurations.pageConfigs.single().size)
        assertEquals(LayoutItem.Component("c1"), mapped.single().configurations.pageConfigs.single().layout.child)

        // With only a TABLET config the mapper throws. runCatching turns the throw into a value so
        // its type can be checked.
        val thrown = runCatching { ComposablePageMapper().mapComposablePages(pages(ConfigSizeDto.TABLET)) }.exceptionOrNull()
        assertTrue(thrown is InvalidComposableLayoutDtoException)
    }
}
