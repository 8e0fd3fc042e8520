/*
 * Flips one feature flag by reading its current state and persisting the inverted value, then
 * returns that value. Only when the push-notifications flag has just been switched on is the
 * lazily injected push token manager resolved and asked to submit its token.
 */
package com.renmero.mobile.android.feature.developer.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.featureflags.domain.usecase.updateuserfeature.UpdateUserFeatureUseCase
import com.renmero.mobile.android.lib.remotepush.PushTokenManager
import dagger.Lazy

class FeatureToggleUseCase @Inject constructor(
    private val remotePushProvider: Lazy<PushTokenManager>,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    private val updateUserFeatureUseCase: UpdateUserFeatureUseCase,
) {
    suspend fun toggleFeature(feature: FeatureFlag): Boolean {
        val newValue = !isFeatureEnabledUseCase.isEnabled(feature)
        updateUserFeatureUseCase(feature.id, newValue)
        // True only for PUSH_NOTIFICATIONS turned on, so turning it off submits nothing.
        if (isPushToggledOn(feature.id, newValue)) {
            remotePushProvider.get().submitToken()
        }
        return newValue
    }

    fun isPushToggledOn(
        featureId: String,
        newValue: Boolean,
    ) = FeatureFlag.PUSH_NOTIFICATIONS.id == featureId && newValue
}
