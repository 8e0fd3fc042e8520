/*
 * Covers the communications block at two levels. The first is the presentation mapper's rules for
 * when a block and its button may show. The second is the repository keeping the last block it
 * loaded. The repository runs over a real data source and DTO mapper and a fake REST client whose
 * response the test swaps between loads. Its IO scheduler is the trampoline, so work runs on the
 * calling thread and observe() can be read with blockingFirst.
 */
package com.renmero.mobile.android.lib.communicationsblock

import android.app.Application
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.feature.contentblock.data.datasource.network.dto.ContentBlockDto
import com.renmero.mobile.android.lib.communicationsblock.data.CommunicationsBlockRepository
import com.renmero.mobile.android.lib.communicationsblock.data.datasource.network.CommunicationsBlockDataSource
import com.renmero.mobile.android.lib.communicationsblock.data.datasource.network.CommunicationsBlockRestClient
import com.renmero.mobile.android.lib.communicationsblock.data.datasource.network.mapper.CommunicationsBlockDtoMapper
import com.renmero.mobile.android.lib.communicationsblock.ui.CommunicationsBlockPresentationMapper
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommunicationsBlockTest {

    private val mapper = CommunicationsBlockPresentationMapper()

    @Test
    fun aBlockShowsOnlyWhenItsColoursParse() {
        // A colour is accepted with or without a leading "#". A null second colour still shows
        // ("FF0000", null). An unparseable colour in either position hides the block, and
        // isDisplayable rejects null for both.
        assertTrue(mapper.shouldShow("FF0000", null))
        assertTrue(mapper.isDisplayable("#00FF00", null))
        assertFalse(mapper.shouldShow("not a colour", "#000000"))
        assertFalse(mapper.shouldShow("#FF0000", "bad"))
        assertFalse(mapper.isDisplayable(null, null))
    }

    @Test
    fun aButtonNeedsALinkTypeAndText() {
        // Button text needs both a link type and text that is not blank. "Shop now" without a
        // type, or "  " with one, gives null.
        assertNull(mapper.mapButtonText("Shop now", null))
        assertNull(mapper.mapButtonText("  ", "DEEPLINK"))
        assertEquals("Shop now", mapper.mapButtonText("Shop now", "DEEPLINK"))
    }

    @Test
    fun aFailedLoadKeepsTheBlockLoadedBefore() = runBlocking {
        val client = FakeRestClient()
        val repository = CommunicationsBlockRepository(
            object : AppSchedulers() {
                // Trampoline runs scheduled work immediately on the current thread, so each load()
                // has finished before the next line runs.
                override fun io(): Scheduler = Schedulers.trampoline()
            },
            CommunicationsBlockDataSource(client, CommunicationsBlockDtoMapper()),
        )
        client.response = Result.Success(dto("block-1"))
        repository.load()
        client.response = Result.Failure(IllegalStateException("offline"))
        // The second load fails ("offline"); the block from the first, successful load must
        // survive it.
        repository.load()

        val block = repository.observe().blockingFirst().value
        assertEquals("block-1", block?.id)
        assertEquals("Body", block?.text?.body)
        assertEquals("Title", block?.text?.title)
        assertEquals("app://offers", block?.deeplink.toString())
    }

    private fun dto(id: String) = ContentBlockDto(
        contentBlockId = id,
        name = "name",
        background = ContentBlockDto.BackgroundDto(altText = null, alignment = null, color = "#FFFFFF", images = null),
        text = ContentBlockDto.TextDto(color = "#000000", value = "Title", bodyText = "Body", callToActionText = null, callToActionColor = null),
        targetUri = "app://offers",
        linkType = "DEEPLINK",
    )

    /**
     * Returns whatever response the test last set; until set, it is a success with no block.
     */
    private class FakeRestClient : CommunicationsBlockRestClient {
        var response: Result<ContentBlockDto?, Throwable> = Result.Success(null)

        override suspend fun getCommunicationsBlock(): Result<ContentBlockDto?, out Throwable> = response
    }
}
