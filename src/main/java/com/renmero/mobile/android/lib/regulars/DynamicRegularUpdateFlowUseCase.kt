package com.renmero.mobile.android.lib.regulars

import com.renmero.mobile.android.core.common.domain.model.regulars.RegularUpdateEvent
import kotlinx.coroutines.flow.Flow

/** Regular changes made anywhere in the app, for the dynamic product update observer. */
interface DynamicRegularUpdateFlowUseCase {
    operator fun invoke(): Flow<RegularUpdateEvent>
}
