/*
 * Runs SyncUserUseCase.execute three times with different collaborators. A UserRepository fake
 * records each updateUser call's first two arguments and returns the given ListResult. An
 * AuthPreferences fake answers isLoggedIn, a flag use case answers for SALESFORCE_ID, and a single
 * NotificationLifecycle handler counts onOpened. sent and opened belong to the test instance and
 * carry across the calls, so each assertion sees the running total.
 */
package com.renmero.mobile.android.feature.user.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.notification.NotificationLifecycle
import com.renmero.mobile.android.lib.user.data.UserRepository
import com.renmero.mobile.android.lib.user.domain.model.AuthProvider
import com.renmero.mobile.android.lib.user.domain.model.ListResult
import com.renmero.mobile.android.lib.user.domain.model.ProviderSource
import com.renmero.mobile.android.testing.fake
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Syncing the user: only while signed in; the Salesforce id's source follows its flag; the notification handlers hear of a successful sync only. */
class SyncUserUseCaseTest {

    private val sent = mutableListOf<Pair<Boolean, List<*>>>()
    private var opened = 0

    private fun sync(loggedIn: Boolean, retailerId: Boolean, result: ListResult, force: Boolean) = runBlocking {
        // The first argument is recorded as a Boolean and, as the assertions show, matches force;
        // the second is the provider list.
        val repository = fake<UserRepository> { name, args ->
            if (name == "updateUser") { sent += (args!![0] as Boolean) to (args[1] as List<*>); result } else null
        }
        // Only onOpened is counted, and the test expects it after a successful sync alone.
        val handler = object : NotificationLifecycle {
            override fun onOpened() { opened++ }
            override fun onDisplayed() = Unit
            override fun onDismissed() = Unit
        }
        SyncUserUseCase(
            repository,
            fake<AuthPreferences> { name, _ -> if (name == "isLoggedIn") loggedIn else null },
            object : IsFeatureEnabledUseCase {
                // True only when exactly SALESFORCE_ID is asked and retailerId is set.
                override fun isEnabled(vararg featureFlags: FeatureFlag) = featureFlags.toList() == listOf(FeatureFlag.SALESFORCE_ID) && retailerId
            },
            setOf(handler),
        ).execute(force)
    }

    @Test
    fun syncsOnlySignedInAndNotifiesOnlyOnSuccess() {
        // Signed out: updateUser is never called.
        sync(loggedIn = false, retailerId = true, result = ListResult.Success(emptyList()), force = true)
        assertEquals(emptyList<Any>(), sent)

        sync(loggedIn = true, retailerId = true, result = ListResult.Success(emptyList()), force = true)
        // Signed in with the flag on: one call with force true and RetailerSide(SALESFORCE), and
        // the handler hears of it once.
        assertEquals(listOf(true to listOf(ProviderSource.RetailerSide(AuthProvider.SALESFORCE))), sent)
        assertEquals(1, opened)

        sent.clear()
        // A failed sync with the flag off sends Local(SALESFORCE) with force false, and opened
        // stays at 1.
        sync(loggedIn = true, retailerId = false, result = ListResult.Failure, force = false)
        assertEquals(listOf(false to listOf(ProviderSource.Local(AuthProvider.SALESFORCE))), sent)
        assertEquals(1, opened)
    }
}
