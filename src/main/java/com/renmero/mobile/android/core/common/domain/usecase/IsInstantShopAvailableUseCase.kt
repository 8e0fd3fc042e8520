package com.renmero.mobile.android.core.common.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Whether instant shop is available to the user; the basket screens combine it into their state.
 */
fun interface IsInstantShopAvailableUseCase {
    operator fun invoke(): Flow<Boolean>
}
