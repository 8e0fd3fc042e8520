/*
 * Runs a shared sequence as cold flows of LoadState: loadingFlow starts it only for a logged-in
 * user whose analytics preference is off, while errorFlow first runs the session use case and
 * switches that preference off. The sequence emits Loading, calls the logout use case, then on
 * success clears the Firebase user id and creates an event id before Completed. Nothing runs until
 * a flow is collected, and each collection repeats the work.
 */
package com.renmero.mobile.android.feature.settings.ui.delegate

import javax.inject.Inject
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseAnalyticsReporter
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.settings.analytics.SettingsScreenEvent
import com.renmero.mobile.android.lib.auth.domain.usecase.AuthUseCase
import com.renmero.mobile.android.lib.auth.domain.usecase.RefreshAuthUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class SettingsDelegate2 @Inject constructor(
    private val logoutUseCase: RefreshAuthUseCase,
    private val refreshSessionUseCase: AuthUseCase,
    private val selectorPreferences: AppPreferences,
    private val preferenceStorage: AuthPreferences,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val firebaseReporter: FirebaseAnalyticsReporter,
    private val analyticsTracker: EventIdProvider,
) : SettingsDelegate {

    override fun loadingFlow(): Flow<LoadState> = flow {
        // If either check fails, the flow completes without emitting anything.
        if (preferenceStorage.isLoggedIn() && !selectorPreferences.isAnalyticsEnabled()) {
            emitAll(observeLogoutResult())
        }
    }

    override fun errorFlow(): Flow<LoadState> = flow {
        // The return value is ignored; if this call throws, the flow ends before any state is
        // emitted.
        refreshSessionUseCase.execute()
        emitAll(resetTabFlag())
    }

    private fun observeLogoutResult(): Flow<LoadState> = flow {
        emit(LoadState.LoadingState.INSTANCE)
        val validateResult = logoutUseCase.execute()
        if (validateResult.isSuccess) {
            firebaseReporter.clearUserId()
            analyticsTracker.createEventId(SettingsScreenEvent())
            emit(LoadState.CompletedState.INSTANCE)
        }

        // Failed is emitted only when the result holds an exception, so a success ends on
        // Completed and a failure on Failed, each after Loading.
        validateResult.exceptionOrNull()?.let { emit(LoadState.FailedState.INSTANCE) }
    }

    override fun isEnabled(): Boolean = featureFlags.isEnabled(FeatureFlag.STORE_SELECTOR)

    private fun resetTabFlag(): Flow<LoadState> = flow {
        selectorPreferences.setAnalyticsEnabled(false)
        emitAll(observeLogoutResult())
    }
}
