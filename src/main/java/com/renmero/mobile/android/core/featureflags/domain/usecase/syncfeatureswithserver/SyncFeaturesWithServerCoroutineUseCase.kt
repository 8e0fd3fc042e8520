package com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver

import com.renmero.mobile.android.core.util.archcomponents.result.Result

/**
 * Variant of SyncFeaturesWithServerUseCase that suspends until the sync is done.
 */
interface SyncFeaturesWithServerCoroutineUseCase {
    suspend operator fun invoke(): Result<Unit, Throwable>
}
