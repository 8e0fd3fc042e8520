/*
 * Builds an AnalyticsSessionProvider over reflection-proxy fakes whose answers come from mutable
 * fields. It then moves through consent and sign-in states, reading provider.get() after each
 * change. The stored map backs the preferences fake, and registered records each session sent to
 * the repository.
 */
package com.renmero.mobile.android.feature.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsState
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.analytics.data.AnalyticsSessionBody
import com.renmero.mobile.android.feature.analytics.data.SessionRepository
import com.renmero.mobile.android.lib.userconsent.ConsentEvent
import com.renmero.mobile.android.lib.userconsent.ConsentManager
import com.renmero.mobile.android.network.AuthTokenProvider
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Without tracking consent events wait (or are denied once the consent flow is over); with consent
 * but no signed-in user they wait too; otherwise they go under one stored, registered session id.
 */
class AnalyticsSessionProviderTest {

    private var trackingAllowed = false
    private val settings = MutableStateFlow<Any>(ConsentEvent.ConsentBannerDisplayed.INSTANCE)
    /**
     * The token starts null, which the test treats as no signed-in user.
     */
    private var token: String? = null
    private val stored = mutableMapOf<String, Any?>()
    private val registered = mutableListOf<String>()

    /**
     * Creates a dynamic proxy for interface T that passes each call's method name and arguments to
     * answer and returns whatever answer gives.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    /**
     * The preferences fake reads and writes the stored map under the key analyticsSessionId
     * through getFulfilmentType and setFulfilmentType. The consent fake reads the two mutable
     * fields, and the user provider takes its token from the token field.
     */
    private val provider = AnalyticsSessionProvider(
        userConsent = fake<ConsentManager> { name, _ ->
            when (name) {
                "isTrackingAllowed" -> trackingAllowed
                "getSettingsFlow" -> settings
                else -> null
            }
        },
        preferenceStore = fake<AppPreferences> { name, args ->
            when (name) {
                "getFulfilmentType" -> stored["analyticsSessionId"]
                "setFulfilmentType" -> stored.put("analyticsSessionId", args!![0])
                else -> null
            }
        },
        sessionRepository = object : SessionRepository {
            override suspend fun sendSession(request: AnalyticsSessionBody) {
                registered += request.analyticsSessionId
            }
        },
        appCoroutinesScope = CoroutineScope(Dispatchers.Unconfined).let { AppCoroutinesScope(it, it, it) },
        currentUserProvider = AuthTokenProvider(fake<AuthPreferences> { name, _ -> if (name == "getToken") token else null }),
    )

    @Test
    fun stateFollowsConsentAndUserAndKeepsOneSession() {
        assertEquals(AnalyticsState.NoConsentState, provider.get())
        settings.value = ConsentEvent.ConsentProcessCompleted.INSTANCE
        // Once the consent process is reported complete without tracking allowed, waiting turns
        // into denial.
        assertEquals(AnalyticsState.ConsentDeniedState, provider.get())

        trackingAllowed = true
        assertEquals(AnalyticsState.NoUserState, provider.get())

        token = "token"
        // With a token present the provider reports a session, and a second get returns an equal
        // one.
        val session = provider.get() as AnalyticsState.SessionState
        assertEquals(session, provider.get())
        // The session went to the repository only once across both gets, and it was saved under
        // the stored key.
        assertEquals(listOf(session.sessionId), registered)
        assertEquals(session.sessionId, stored["analyticsSessionId"])
    }
}
