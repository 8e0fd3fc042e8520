/*
 * Returns the negation of clearSession's result after passing that same negated value to
 * setEnvironment.
 */
package com.renmero.mobile.android.feature.developer.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.feature.developer.domain.repository.DeveloperRepository

class ToggleSettingUseCase @Inject constructor(
    private val repository: DeveloperRepository,
) {
    suspend fun toggleFlag(): Boolean = !repository.clearSession().also { repository.setEnvironment(!it) }
}
