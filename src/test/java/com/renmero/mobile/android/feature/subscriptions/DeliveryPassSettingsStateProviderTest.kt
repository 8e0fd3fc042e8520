/*
 * Checks how DeliveryPassSettingsStateProvider turns a loaded subscription pass into a screen
 * message, and a failed load into an error. Each test gets a fresh provider from provider(). That
 * provider is wired to a FakeSubscriptions that returns a fixed Result, a flag use case that
 * answers flagOn for any flags, the Robolectric application's resources, and a MoneyFormatter
 * proxy. loadScreenState then runs under runBlocking, and its Result is inspected.
 */
package com.renmero.mobile.android.feature.subscriptions

import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.feature.subscriptions.domain.DeliveryPassSettingsStateProvider
import com.renmero.mobile.android.feature.subscriptions.domain.DeliveryPassSettingsStateProvider.PassLoadException
import com.renmero.mobile.android.feature.subscriptions.domain.DeliveryPassSettingsStateProvider.PassScreenMessage
import com.renmero.mobile.android.lib.subscription.ui.SubscriptionView
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeliveryPassSettingsStateProviderTest {

    /**
     * loadState hands back the given Result on every call. refresh reports false and dismiss does
     * nothing, so only loadState feeds the provider.
     */
    private class FakeSubscriptions(val pass: Result<SubscriptionPass>) : SubscriptionView {
        override suspend fun loadState(): Result<SubscriptionPass> = pass
        override suspend fun refresh(): Boolean = false
        override fun dismiss() = Unit
    }

    private fun provider(flagOn: Boolean, subscriptions: SubscriptionView): DeliveryPassSettingsStateProvider {
        val resources = RuntimeEnvironment.getApplication().resources
        // Every MoneyFormatter call returns null. A method with a primitive return type would
        // throw NullPointerException on that null, so the paths tested here must not need
        // formatted money.
        val moneyFormatter = Proxy.newProxyInstance(
            MoneyFormatter::class.java.classLoader,
            arrayOf(MoneyFormatter::class.java),
        ) { _, _, _ -> null } as MoneyFormatter
        return DeliveryPassSettingsStateProvider(
            subscriptions,
            IsFeatureEnabledUseCase { flagOn },
            resources,
            moneyFormatter,
            ErrorMessageProvider(resources),
        )
    }

    /**
     * Of the three strings, only the third, "link", is checked, where it comes back as the
     * manage-subscription link.
     */
    private fun noPass(isEligible: Boolean, hasAddress: Boolean) =
        SubscriptionPass.NoPass("advert", "marketing", "link", isEligible, hasAddress)

    @Test
    fun noPassSplitsOnEligibilityThenAddress() {
        // getOrThrow makes a failed load fail the test rather than yield a failure value.
        fun message(isEligible: Boolean, hasAddress: Boolean) = runBlocking {
            provider(flagOn = true, FakeSubscriptions(Result.success(noPass(isEligible, hasAddress)))).loadScreenState().getOrThrow()
        }
        // The four combinations cover the split: eligibility picks the branch first, then the
        // address picks the message. For example, eligible without an address gives
        // ExpiringUserMessage, not an eligible-user message.
        assertTrue(message(isEligible = true, hasAddress = true) is PassScreenMessage.EligibleUserMessage)
        assertTrue(message(isEligible = true, hasAddress = false) is PassScreenMessage.ExpiringUserMessage)
        assertTrue(message(isEligible = false, hasAddress = true) is PassScreenMessage.NonEligibleUserMessage)
        val last = message(isEligible = false, hasAddress = false)
        assertTrue(last is PassScreenMessage.NonEligibleNoAddressMessage)
        // The "link" given to noPass comes back unchanged as the message's manageSubscriptionLink.
        assertEquals("link", last.manageSubscriptionLink)
    }

    @Test
    fun loadFailureBecomesSpecificError() {
        val result = runBlocking {
            // An IllegalStateException from loadState does not surface as is. The result is a
            // failure whose exception is PassLoadException.SpecificPassError.
            provider(flagOn = true, FakeSubscriptions(Result.failure(IllegalStateException("down")))).loadScreenState()
        }
        assertFalse(result.isSuccess)
        assertTrue(result.exceptionOrNull() is PassLoadException.SpecificPassError)
    }
}
