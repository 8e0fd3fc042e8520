/*
 * Derives the analytics state from consent and login, and keeps a session id stored in
 * preferenceStore.fulfilmentType. A new id is created when none is stored or on flush. Each new id
 * goes onto an unbounded channel, where a coroutine registers it through SessionRepository and
 * logs failures without stopping.
 */
package com.renmero.mobile.android.feature.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsState
import com.renmero.mobile.android.core.analytics.TrackerHolder
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.analytics.data.SessionRepository
import com.renmero.mobile.android.feature.analytics.data.AnalyticsSessionBody
import com.renmero.mobile.android.lib.userconsent.ConsentEvent
import com.renmero.mobile.android.lib.userconsent.ConsentManager
import com.renmero.mobile.android.network.AuthTokenProvider
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Provides analytics session info.
 * Retains SessionID for analytics purpose.
 */
internal class AnalyticsSessionProvider @javax.inject.Inject constructor(
    private val userConsent: ConsentManager,
    private val preferenceStore: AppPreferences,
    private val sessionRepository: SessionRepository,
    appCoroutinesScope: AppCoroutinesScope,
    private val currentUserProvider: AuthTokenProvider,
) : TrackerHolder {
    private val sessionIdChannel = Channel<String>(Channel.UNLIMITED)

    init {
        appCoroutinesScope.default.launch {
            for (sessionId in sessionIdChannel) {
                try {
                    sessionRepository.sendSession(AnalyticsSessionBody(sessionId))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Timber.e(e, "Failed to register analytics Session ID")
                }
            }
        }
    }

    /**
     * An unlocked fast path; when nothing is stored, the synchronized getOrCreateSessionId checks
     * again, so two racing callers cannot create two ids.
     */
    fun getSessionId(): String = preferenceStore.fulfilmentType ?: getOrCreateSessionId()

    @Synchronized
    fun getOrCreateSessionId(): String = preferenceStore.fulfilmentType ?: createSessionId()

    @Synchronized
    fun createSessionId(): String {
        val newSessionId = UUID.randomUUID().toString()
        preferenceStore.fulfilmentType = newSessionId
        sessionIdChannel.trySend(newSessionId)
        return newSessionId
    }

    override fun get(): AnalyticsState {
        val isConsentFlowCompleted = userConsent.settingsFlow.value == ConsentEvent.ConsentProcessCompleted.INSTANCE

        @Suppress("KotlinConstantConditions")
        return when {
            // Order matters: with tracking off and the consent flow unfinished, the state is
            // NoConsentState and events are held. With tracking off once the flow is completed, it
            // is ConsentDeniedState and events are dropped. The user is checked only when tracking
            // is allowed.
            !userConsent.isTrackingAllowed && !isConsentFlowCompleted -> AnalyticsState.NoConsentState
            !userConsent.isTrackingAllowed -> AnalyticsState.ConsentDeniedState
            currentUserProvider() == null -> AnalyticsState.NoUserState
            else -> AnalyticsState.SessionState(getSessionId())
        }
    }

    /**
     * Refreshes Analytics/Session ID.
     */
    override fun flush() {
        // Replaces the stored session id and queues the new one for registration.
        createSessionId()
    }
}
