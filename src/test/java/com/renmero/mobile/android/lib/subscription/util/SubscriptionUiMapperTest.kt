/*
 * Runs SubscriptionUiMapper against Robolectric's real application resources. Expected strings are
 * resolved from the same resource ids and format arguments the mapper must use, so nothing is
 * hard-coded. One pass of each kind is built, and its whole view state (message, title and button
 * style) is compared at once. The eligible title is checked separately through getTitle on a copy
 * of the no-pass value.
 */
package com.renmero.mobile.android.lib.subscription.util

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass
import com.renmero.mobile.android.lib.subscription.ui.SubscriptionButtonStyle
import com.renmero.mobile.android.lib.subscription.ui.SubscriptionViewState
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The delivery-pass banner of the delivery method selector and carriers: no pass shows its advert with the
 * eligible/not-eligible title; a renewing pass its benefit; an expiring one also its expiry, each in its own style.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionUiMapperTest {

    private val resources = ApplicationProvider.getApplicationContext<Application>().resources
    /**
     * Both paid passes carry this price, but no expected state mentions it.
     */
    private val cost = Money.of(CurrencyUnit.EUR, 9.99)

    @Test
    fun eachPassKindGetsItsTitleMessageAndStyle() {
        val noPass = SubscriptionPass.NoPass("Try the pass", "m", "link", isEligible = false, hasAddress = true)
        // The renewing and expiring passes get identical arguments, so any difference in the
        // result comes from the pass type alone.
        val renewing = SubscriptionPass.AutoRenewablePass("Free delivery", "on every order", "1 May", "l", "m", "Plan", null, cost)
        val expiring = SubscriptionPass.ExpiringPass("Free delivery", "on every order", "1 May", "l", "m", "Plan", null, cost)

        // With no pass, the pass's first text is used unchanged as the message, the title follows
        // isEligible (false here), and the button style is Action.
        assertEquals(
            SubscriptionViewState("Try the pass", resources.getString(ResourceIds.subscription_in_checkout_title_not_eligible), SubscriptionButtonStyle.Action),
            SubscriptionUiMapper.createViewState(noPass, resources),
        )
        // Only the eligibility flag is flipped, and that alone switches the title resource.
        assertEquals(
            resources.getString(ResourceIds.subscription_in_checkout_title_eligible),
            SubscriptionUiMapper.getTitle(noPass.copy(isEligible = true), resources),
        )
        // A renewing pass formats its first two texts into the push-in-menu message, uses the
        // push-in-menu title and gets the Success style.
        assertEquals(
            SubscriptionViewState(
                resources.getString(ResourceIds.subscription_in_checkout_message_push_in_menu, "Free delivery", "on every order"),
                resources.getString(ResourceIds.subscription_in_checkout_title_push_in_menu), SubscriptionButtonStyle.Success,
            ),
            SubscriptionUiMapper.createViewState(renewing, resources),
        )
        // An expiring pass also passes its third text, the expiry date, into the cancelled
        // message. It keeps the push-in-menu title and changes the style to Alert.
        assertEquals(
            SubscriptionViewState(
                resources.getString(ResourceIds.subscription_in_checkout_message_push_in_cancelled, "Free delivery", "on every order", "1 May"),
                resources.getString(ResourceIds.subscription_in_checkout_title_push_in_menu), SubscriptionButtonStyle.Alert,
            ),
            SubscriptionUiMapper.createViewState(expiring, resources),
        )
    }
}
