/*
 * Builds the content block stream that observers collect. Each invocation first triggers a refresh
 * if the repository reports that the last load failed. It then returns the repository state
 * combined with the order banner state.
 */
package com.renmero.mobile.android.feature.contentblock.domain.usecase

import com.renmero.mobile.android.lib.contentblock.domain.IContentBlockRepository
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock
import com.renmero.mobile.android.lib.contentblock.domain.usecase.ContentBlockObserveUseCase
import com.renmero.mobile.android.feature.contentblock.domain.usecase.RefreshContentBlockUseCase
import com.renmero.mobile.android.lib.editorderbanner.domain.usecase.ObserveOrderBannerState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ContentBlockUseCase @Inject constructor(
    private val repository: IContentBlockRepository,
    private val contentBlockUseCase: RefreshContentBlockUseCase,
    private val orderBannerUseCase: ObserveOrderBannerState
) : ContentBlockObserveUseCase {

    override fun invoke(): Flow<ContentBlock?> {
        // Refresh again when the previous load failed
        if (repository.isEnabled()) {
            contentBlockUseCase()
        }
        // combine emits only after both flows have emitted, then again on each change of either
        // one; a banner value of true hides the block as null, while false or null passes the
        // block through.
        return repository.observeState().combine(orderBannerUseCase()) { contentBlock, hide ->
            if (hide == true) null else contentBlock
        }
    }
}
