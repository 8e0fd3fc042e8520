/*
 * Holds two boolean flags as state flows in one shared singleton. observeBanner emits their
 * logical AND, while isEnabled exposes only the flag set by setBannerVisible, as a read-only view.
 * Callers may write each flag on its own and in any order.
 */
package com.renmero.mobile.android.feature.editorderbanner.domain.repository

import com.renmero.mobile.android.lib.editorderbanner.domain.repository.EditOrderBannerRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

@Singleton
class EditOrderBannerRepositoryImpl @Inject constructor() :
    EditOrderBannerRepository {
    private val enabled = MutableStateFlow(true)

    private val suppressed = MutableStateFlow(false)
    /**
     * This starts false because suppressed starts false, so it emits true only after
     * setBannerEnabled(true) while the last setBannerVisible value is still true.
     */
    private val combinedEnabled = combine(
        enabled,
        suppressed,
        Boolean::and
    )
    private val enabledState = enabled.asStateFlow()

    override fun observeBanner() = combinedEnabled

    override fun setBannerVisible(visible: Boolean) {
        enabled.value = visible
    }

    override fun setBannerEnabled(isEnabled: Boolean) {
        suppressed.value = isEnabled
    }

    override fun isEnabled(): StateFlow<Boolean> = enabledState
}
