/*
 * Runs ContentBlockViewModel against a block flow the test sets by hand and an analytics fake that
 * records every impression, then checks the order of events. Marking a page viewed while no block
 * has arrived records nothing. The block that arrives later both records one impression and
 * reaches the collector as a second UI model, after the initial one that has no block.
 */
package com.renmero.mobile.android.feature.contentblock.ui

import com.renmero.mobile.android.lib.contentblock.analytics.ContentBlockAnalyticsTracker
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock
import com.renmero.mobile.android.lib.contentblock.domain.usecase.ContentBlockObserveUseCase
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** The content block tracker records an impression once it has both a block and a page view id, whichever comes last. */
class ContentBlockViewModelTest {

    private fun block(id: String) = ContentBlock(id, "Block", ContentBlock.ContentBlockDetails(null, null, "red", null), null, null, null)

    @Test
    fun anImpressionWaitsForBothTheBlockAndThePageViewId() = runTest {
        val impressions = mutableListOf<Pair<String, UUID>>()
        val analytics = object : ContentBlockAnalyticsTracker {
            override fun trackImpression(contentBlock: ContentBlock, trackingId: UUID) { impressions += contentBlock.id to trackingId }
            // Handing back the parent id makes every tracking id equal the page view id, so the
            // assertions can compare against pageView directly.
            override fun createTrackingId(contentBlock: ContentBlock, parentTrackingId: UUID): UUID = parentTrackingId
        }
        val blocks = MutableStateFlow<ContentBlock?>(null)
        val mapper = com.renmero.mobile.android.lib.contentblock.ui.ContentBlockUiMapper { ContentBlockUiModel(it, true, 0, 0, 0, null, "") }
        // The cast is unchecked, so the flow's initial null still reaches the view model as its
        // first value.
        @Suppress("UNCHECKED_CAST")
        val useCase = ContentBlockObserveUseCase { blocks as kotlinx.coroutines.flow.Flow<ContentBlock> }
        val tracker = ContentBlockViewModel(analytics, mapper, useCase)
        // The unconfined dispatcher runs collection eagerly, so each change to blocks.value is
        // handled before the next assertion without advancing time.
        val scope = CoroutineScope(UnconfinedTestDispatcher(testScheduler))
        val received = mutableListOf<ContentBlockUiModel?>()
        tracker.executeWithScope(scope) { received += it }
        val pageView = UUID.randomUUID()

        tracker.markViewed(pageView)
        assertEquals(emptyList<Pair<String, UUID>>(), impressions)

        blocks.value = block("b1")
        assertEquals(listOf("b1" to pageView), impressions)
        assertEquals(listOf(null, "b1"), received.map { it?.contentBlock?.id })
        assertEquals(pageView, tracker.replaceId(pageView))
        // The collection runs on this separate scope rather than on runTest's own, so it is
        // cancelled here to end it.
        scope.cancel()
    }
}
