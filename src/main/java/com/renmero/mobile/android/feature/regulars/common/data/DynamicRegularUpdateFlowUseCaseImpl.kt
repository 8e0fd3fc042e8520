/*
 * Turns the regulars repository's change stream into the shared core RegularUpdateEvent type. Each
 * emission is cast to the feature's own event type and rebuilt from its retailer product id and
 * regular.
 */
package com.renmero.mobile.android.feature.regulars.common.data

import com.renmero.mobile.android.core.common.domain.model.regulars.RegularUpdateEvent
import com.renmero.mobile.android.lib.regulars.DynamicRegularUpdateFlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import com.renmero.mobile.android.feature.regulars.domain.model.RegularUpdateEvent as RepositoryRegularUpdateEvent

/** The repository's regular changes as the events product screens update their cards from. */
class DynamicRegularUpdateFlowUseCaseImpl @Inject constructor(
    private val repository: RegularsRepository,
) : DynamicRegularUpdateFlowUseCase {

    /**
     * The cast is unchecked at compile time. An emission of any other type throws
     * ClassCastException inside the flow, and that ends collection for the subscriber.
     */
    override operator fun invoke(): Flow<RegularUpdateEvent> =
        repository.observeRegulars().map { (it as RepositoryRegularUpdateEvent).let { event -> RegularUpdateEvent(event.retailerProductId, event.regular) } }
}
