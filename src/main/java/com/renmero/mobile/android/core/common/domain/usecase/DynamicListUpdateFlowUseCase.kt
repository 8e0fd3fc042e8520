package com.renmero.mobile.android.core.common.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.shoppinglists.ListUpdateEvent
import kotlinx.coroutines.flow.Flow

/** Shopping list updates for the dynamic product update observer. */
interface DynamicListUpdateFlowUseCase {
    operator fun invoke(): Flow<ListUpdateEvent>
}
