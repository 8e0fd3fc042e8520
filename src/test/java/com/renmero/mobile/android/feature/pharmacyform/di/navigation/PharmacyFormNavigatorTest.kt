/*
 * Checks that PharmacyFormNavigator, with every feature flag off, starts
 * PharmacyComposableActivity for a result and passes the questionnaire info in the intent.
 */
package com.renmero.mobile.android.feature.pharmacyform.di.navigation

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.pharmacyform.ui.PharmacyComposableActivity
import com.renmero.mobile.android.lib.pharmacyform.domain.model.MedicalQuestionnaireInfo
import com.renmero.mobile.android.lib.pharmacyform.navigation.PharmacyFormNavArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** With the workaround flag off, the pharmacy form opens as its activity for result 170, carrying the questionnaire. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PharmacyFormNavigatorTest {

    @Test
    fun theFormOpensItsActivityForResult() {
        // A FragmentActivity set up by Robolectric, so its fragment manager works and its shadow
        // records the activities started for a result.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Only the order id is checked later; the other values just complete the questionnaire
        // info.
        val info = MedicalQuestionnaireInfo("order-1", null, emptyList(), CheckoutSummaryData.MedicalQuestionnaire("https://form", "https://form"))

        // The flag lambda answers false for any flag, and this selects the activity path.
        PharmacyFormNavigator(IsFeatureEnabledUseCase { false })
            .navigate(PharmacyFormNavArgs(activity, null, activity.supportFragmentManager, info))

        // Takes the next activity that the shadow recorded as started for a result, which is the
        // one navigate started.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(170, started.requestCode)
        assertEquals(PharmacyComposableActivity::class.java.name, started.intent.component?.className)
        // The info travels as a Parcelable extra under medical_questionnaire_info and keeps its
        // order id.
        assertEquals("order-1", started.intent.getParcelableExtra<MedicalQuestionnaireInfo>("medical_questionnaire_info")?.orderId)
    }
}
