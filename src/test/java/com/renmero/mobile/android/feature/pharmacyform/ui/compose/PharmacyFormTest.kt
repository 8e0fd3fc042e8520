package com.renmero.mobile.android.feature.pharmacyform.ui.compose

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.archcomponents.result.failure
import com.renmero.mobile.android.feature.pharmacyform.domain.analtyics.PharmacyFormAnalytics
import com.renmero.mobile.android.feature.pharmacyform.domain.analtyics.PharmacyFormAnalytics2
import com.renmero.mobile.android.feature.pharmacyform.domain.usecase.PharmacyFormSerializer
import com.renmero.mobile.android.feature.pharmacyform.performancemonitoring.QuestionnairePerformanceMonitor
import com.renmero.mobile.android.feature.pharmacyform.ui.PharmacyQuestionnaireViewModel
import com.renmero.mobile.android.feature.pharmacyform.ui.mapper.PharmacyFormTextMapper
import com.renmero.mobile.android.feature.pharmacyform.ui.mapper.ResponseMapper
import com.renmero.mobile.android.lib.pharmacyform.domain.model.MedicalQuestionnaireInfo
import com.renmero.mobile.android.lib.pharmacyform.domain.model.mapper.PharmacyFormMapper
import com.renmero.mobile.android.lib.pharmacyform.domain.usecase.SavePharmacyFormUseCase
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.RegisterComposeHost
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The pharmacy form screen: when the questionnaire cannot be loaded, the form finishes its activity
 * with result code 67 and the unknown-error flag.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PharmacyFormTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    @Test
    fun aFailedLoadFinishesWithTheUnknownError() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }
            .setup().get()
        val info = MedicalQuestionnaireInfo("order-1", null, emptyList(), CheckoutSummaryData.MedicalQuestionnaire("https://form", "https://form"))
        val viewModel = PharmacyQuestionnaireViewModel(
            SavedStateHandle(mapOf("medical_questionnaire_info" to info)),
            PharmacyFormSerializer(Json, PharmacyFormMapper()),
            object : SavePharmacyFormUseCase {
                override suspend fun save(medicalQuestionnaireInfo: MedicalQuestionnaireInfo): Any =
                    failure(IllegalStateException("no form"))
            },
            proxy(),
            proxy(),
            PharmacyFormTextMapper(host.resources),
            PharmacyFormAnalytics2(proxy(), PharmacyFormAnalytics()),
            ResponseMapper(Json),
            SaltNotificationManager(Dispatchers.Unconfined) { 0L },
            QuestionnairePerformanceMonitor(proxy()),
        )

        composeRule.setContent { OspThemeContent { PharmacyForm({ host }, viewModel) } }
        composeRule.waitForIdle()

        assertTrue(host.isFinishing)
        assertEquals(67, shadowOf(host).resultCode)
        assertTrue(shadowOf(host).resultIntent.getBooleanExtra("pharmacy_unknown_error", false))
    }
}
