package com.renmero.mobile.android.feature.pharmacyform

import com.renmero.mobile.android.feature.checkout.checkoutSummary
import com.renmero.mobile.android.feature.checkout.started
import com.renmero.mobile.android.feature.pharmacyform.ui.PharmacyComposableActivity
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The pharmacy form as its user meets it: a basket holding a pharmacy product reaches the checkout summary
 * ([checkoutSummary]), which opens the form for the stand-in's medical questionnaire (PharmacyFormNavigator). The form loads
 * the questionnaire for the customer's id, which the app keeps only with the customer's consent; this user rejected it
 * at the banner (StartedApp's default), so the form closes with the unknown error (result 67), which the summary's launcher hands to CheckoutSummaryResultHandler.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class PharmacyJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theSummaryOpensTheFormWhichClosesWithTheUnknownError() {
        app.server.state.pharmacy += "p-1007"
        app.checkoutSummary()
        val request = app.started(PharmacyComposableActivity::class.java.name)
        val activity = app.open(request)
        val form = shadowOf(activity)

        app.await("the form closed") { Unit.takeIf { activity.isFinishing } }
        assertEquals(67, form.resultCode)
        assertTrue(form.resultIntent.getBooleanExtra("pharmacy_unknown_error", false))
    }
}
