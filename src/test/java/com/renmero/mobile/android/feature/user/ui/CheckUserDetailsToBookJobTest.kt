package com.renmero.mobile.android.feature.user.ui

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renmero.mobile.android.feature.slot.R
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import com.renmero.mobile.android.lib.user.navigation.CheckUserDetailsToBookParams
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.tagged
import com.renmero.mobile.android.testing.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The user details check before booking, opened through its route in the started app's navigator (as the checkout walk
 * opens it for a signed-in user): its form loads from the stand-in's user details form, and submitting it stores the
 * details and goes on to book a slot (the main screen's slot container with the booking flags), finishing with RESULT_OK.
 */
@RunWith(AndroidJUnit4::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class CheckUserDetailsToBookJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theFormLoadsFromTheStandInAndSubmittingGoesOnToBookASlot() {
        val main = app.start()
        val group = ShippingGroupData("HOME_DELIVERY", "order-7")
        main.navigator.navigate(CheckUserDetailsToBookParams(main, checkoutWalk = true, shippingGroup = group, isEditingOrder = false))
        val check = app.follow()

        val firstName = app.await("the form") { check.tagged("text_field_firstName").firstOrNull() }
        firstName.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Robin"))
        check.tap(app.await("the submit button") { check.tagged("dynamic_form_submit_button").firstOrNull() })
        app.await("the check to finish") { check.isFinishing.takeIf { it } }

        assertEquals("Robin", app.server.state.customer.firstName)
        assertEquals(Activity.RESULT_OK, shadowOf(check).resultCode)
        val slots = shadowOf(check).nextStartedActivity
        assertEquals(R.id.slotContainer, slots.getIntExtra("argNavResId", 0))
        val args = slots.getBundleExtra("argNavArgs")!!
        assertTrue(args.getBoolean("key_checkout_walk"))
        @Suppress("DEPRECATION")
        assertEquals(group, args.getParcelable<ShippingGroupData>("extraShippingGroup"))
    }
}
