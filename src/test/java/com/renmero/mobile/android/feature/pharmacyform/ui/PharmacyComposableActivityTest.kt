package com.renmero.mobile.android.feature.pharmacyform.ui

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.os.bundleOf
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.util.archcomponents.result.failure
import com.renmero.mobile.android.feature.pharmacyform.domain.analtyics.PharmacyFormAnalytics
import com.renmero.mobile.android.feature.pharmacyform.domain.analtyics.PharmacyFormAnalytics2
import com.renmero.mobile.android.feature.pharmacyform.domain.usecase.PharmacyFormSerializer
import com.renmero.mobile.android.feature.pharmacyform.performancemonitoring.QuestionnairePerformanceMonitor
import com.renmero.mobile.android.feature.pharmacyform.ui.mapper.PharmacyFormTextMapper
import com.renmero.mobile.android.feature.pharmacyform.ui.mapper.ResponseMapper
import com.renmero.mobile.android.lib.pharmacyform.domain.model.MedicalQuestionnaireInfo
import com.renmero.mobile.android.lib.pharmacyform.domain.model.mapper.PharmacyFormMapper
import com.renmero.mobile.android.lib.pharmacyform.domain.usecase.SavePharmacyFormUseCase
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The pharmacy form activity: it loads the questionnaire of its intent, and a failed load closes it with result 67 and the unknown-error flag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class PharmacyComposableActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> proxy(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    @Test
    fun aFailedLoadOfTheIntentsQuestionnaireClosesWithTheUnknownError() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val saved = mutableListOf<String>()
        app.injectors = listOf(PharmacyActivityInjector::class.java)
        app.viewModels = mapOf(
            PharmacyQuestionnaireViewModel::class.java to { handle ->
                PharmacyQuestionnaireViewModel(
                    handle,
                    PharmacyFormSerializer(Json, PharmacyFormMapper()),
                    object : SavePharmacyFormUseCase {
                        override suspend fun save(medicalQuestionnaireInfo: MedicalQuestionnaireInfo): Any {
                            saved += medicalQuestionnaireInfo.orderId
                            return failure(IllegalStateException("no form"))
                        }
                    },
                    proxy(), proxy(), PharmacyFormTextMapper(app.resources), PharmacyFormAnalytics2(proxy(), PharmacyFormAnalytics()),
                    ResponseMapper(Json), SaltNotificationManager(Dispatchers.Unconfined) { 0L }, QuestionnairePerformanceMonitor(proxy()),
                )
            },
        )
        val info = MedicalQuestionnaireInfo("order-1", null, emptyList(), CheckoutSummaryData.MedicalQuestionnaire("https://form", "https://form"))
        val intent = Intent(app, PharmacyComposableActivity::class.java).putExtras(bundleOf("medical_questionnaire_info" to info))

        val activity = Robolectric.buildActivity(PharmacyComposableActivity::class.java, intent).setup().get()
        composeRule.waitForIdle()

        assertEquals(listOf("order-1"), saved)
        assertTrue(activity.isFinishing)
        assertEquals(67, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("pharmacy_unknown_error", false))
    }
}
