/*
 * Builds ContentBlockUseCase over one fake repository, which also serves the refresh use case,
 * plus a banner flow passed in through ObserveOrderBannerState.
 */
package com.renmero.mobile.android.feature.contentblock.domain.usecase

import com.renmero.mobile.android.lib.contentblock.domain.ContentBlockRepository
import com.renmero.mobile.android.lib.contentblock.domain.IContentBlockRepository
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock
import com.renmero.mobile.android.lib.editorderbanner.domain.usecase.ObserveOrderBannerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The observed content block: a failed last load is reloaded on observing; the block is hidden while the edit-order banner shows. */
class ContentBlockUseCaseTest {

    /**
     * Only the id of this block is checked.
     */
    private val block = ContentBlock("b1", "Block", ContentBlock.ContentBlockDetails(null, null, "red", null), null, null, null)
    /**
     * Both use cases in the test share this field, so the count adds up across them.
     */
    private var reloads = 0

    private fun useCase(failedLastLoad: Boolean, banner: Flow<Boolean>): ContentBlockUseCase {
        val repository = object : IContentBlockRepository, ContentBlockRepository {
            override fun observeState(): Flow<ContentBlock> = MutableStateFlow(block)
            override fun reload() { reloads++ }
            // Returning true here makes observing trigger a reload.
            override fun isEnabled(): Boolean = failedLastLoad
        }
        return ContentBlockUseCase(repository, RefreshContentBlockUseCase(repository), ObserveOrderBannerState { banner })
    }

    @Test
    fun aFailedLoadIsReloadedAndTheBannerHidesTheBlock() = runBlocking {
        // With no failed load and no banner showing, the block comes through and nothing is
        // reloaded.
        assertEquals("b1", useCase(failedLastLoad = false, banner = MutableStateFlow(false)).invoke().first()?.id)
        assertEquals(0, reloads)

        // With the banner showing, the first value is null, and the failed load caused exactly one
        // reload.
        assertNull(useCase(failedLastLoad = true, banner = MutableStateFlow(true)).invoke().first())
        assertEquals(1, reloads)
    }
}
