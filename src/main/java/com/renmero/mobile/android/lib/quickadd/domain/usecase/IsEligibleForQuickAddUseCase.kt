package com.renmero.mobile.android.lib.quickadd.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.lib.quickadd.data.QuickAddSyncRepository
import javax.inject.Inject

/**
 * Whether the customer may use quick add: the eligibility the server last gave, which the quick-add
 * sync keeps in the local data.
 */
class IsEligibleForQuickAddUseCase @Inject internal constructor(
    private val repository: QuickAddSyncRepository,
    private val preferenceStore: PreferenceStore,
) : IsQuickAddEnabled {
    override operator fun invoke(): Boolean = repository.isLocalDataAvailable()
}
