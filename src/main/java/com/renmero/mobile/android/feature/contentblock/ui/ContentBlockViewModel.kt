/*
 * Maps the observed content block to a UI model, keeps the latest one in a state flow and reports
 * impressions to analytics. An impression is tracked only when there is both a current block and
 * an id set by markViewed. It therefore fires when a view is marked after a block has arrived, or
 * when a new block arrives after the id was set. replaceId derives a tracking id from the current
 * block and returns null when no block is held.
 */
package com.renmero.mobile.android.feature.contentblock.ui

import com.renmero.mobile.android.lib.contentblock.analytics.ContentBlockAnalyticsTracker
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock
import com.renmero.mobile.android.lib.contentblock.domain.usecase.ContentBlockObserveUseCase
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockUiMapper
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class ContentBlockViewModel @Inject constructor(
    private val analytics: ContentBlockAnalyticsTracker,
    private val mapper: ContentBlockUiMapper,
    private val useCase: ContentBlockObserveUseCase
) : ContentBlockTracker {

    private val state = MutableStateFlow<ContentBlockUiModel?>(null)
    private var contentBlockId: UUID? = null

    override fun replaceId(id: UUID): UUID? = state.value?.contentBlock?.let {
        analytics.createReplacementTrackingId(it, id)
    }

    override fun markViewed(id: UUID) {
        contentBlockId = id
        trackView(state.value?.contentBlock)
    }

    override suspend fun executeWithScope(
        scope: CoroutineScope,
        onContentBlockReceived: (ContentBlockUiModel?) -> Unit
    ) {
        // distinctUntilChanged drops repeated equal blocks, so mapping, the callback and
        // impression tracking run once per change; SharingStarted.Eagerly starts collecting in the
        // given scope right away and replays the last value.
        useCase()
            .distinctUntilChanged()
            .map { it?.let { mapper.toUiModel(it) } }
            .onEach {
                // The state is set before the callback and tracking run, so replaceId and
                // markViewed already see the new block.
                state.value = it
                onContentBlockReceived(it)
                trackView(it?.contentBlock)
            }
            .shareIn(scope, SharingStarted.Eagerly, 1)
    }

    private fun trackView(contentBlock: ContentBlock?) {
        contentBlock?.let {
            contentBlockId?.let { id -> analytics.trackImpression(it, id) }
        }
    }
}
