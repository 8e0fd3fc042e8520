package com.renmero.mobile.android.lib.communicationsblock.analytics

import com.renmero.mobile.android.core.common.domain.model.communicationsblock.CommunicationsBlock
import com.renmero.mobile.android.core.util.CrashlyticsUtil
import com.renmero.mobile.android.lib.communicationsblock.domain.usecase.ObserveCommunicationsBlockUseCase
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import io.reactivex.disposables.Disposable
import java.util.UUID

/**
 * Reports the communications block of a page: one impression for each block shown under a page
 * view, and each tap on it.
 */
class CommunicationsBlockAnalytics(
    private val observeCommunicationsBlock: ObserveCommunicationsBlockUseCase,
    private val mapper: CommunicationsBlockAnalyticsMapper,
    private val analyticsManager: AnalyticsManager,
    private val crashlyticsUtil: CrashlyticsUtil,
) {
    private var subscription: Disposable? = null

    /** A new page view: the block shown from now on (and a later one that replaces it) is reported once under [pageViewId]. */
    fun setPageViewId(pageViewId: UUID) {
        subscription?.dispose()
        subscription = observeCommunicationsBlock.observe()
            .filter { it.value != null }
            .map { it.value!! }
            .distinctUntilChanged { block -> block.id }
            .subscribe(
                { block -> analyticsManager.track(mapper.mapImpression(block, pageViewId)) },
                { crashlyticsUtil.recordError(it) },
            )
    }

    /** Reports a tap on [block] under [pageViewId]; returns the id of the click event, the source of the page it opens. */
    fun reportClick(block: CommunicationsBlock, pageViewId: UUID): UUID {
        val event = mapper.mapClick(block, pageViewId)
        return analyticsManager.track(event) ?: UUID.fromString(event.eventId)
    }

    fun clear() {
        subscription?.dispose()
        subscription = null
    }
}
