package com.renmero.mobile.android.feature.pharmacyform.ui

import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.util.archcomponents.result.failure
import com.renmero.mobile.android.feature.pharmacyform.domain.analtyics.PharmacyFormAnalytics
import com.renmero.mobile.android.feature.pharmacyform.domain.analtyics.PharmacyFormAnalytics2
import com.renmero.mobile.android.feature.pharmacyform.domain.usecase.PharmacyFormSerializer
import com.renmero.mobile.android.feature.pharmacyform.performancemonitoring.FragmentPerformanceMonitor
import com.renmero.mobile.android.feature.pharmacyform.ui.compose.MessageWebView
import com.renmero.mobile.android.feature.pharmacyform.ui.mapper.PharmacyFormTextMapper
import com.renmero.mobile.android.feature.pharmacyform.ui.mapper.ResponseMapper
import com.renmero.mobile.android.lib.pharmacyform.domain.model.MedicalQuestionnaireInfo
import com.renmero.mobile.android.lib.pharmacyform.domain.model.mapper.PharmacyFormMapper
import com.renmero.mobile.android.lib.pharmacyform.domain.usecase.SavePharmacyFormUseCase
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The pharmacy form sheet: a questionnaire that fails to load posts the initialization error to its caller and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class PharmacyDialogFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aFailedLoadPostsTheInitializationErrorAndCloses() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val loaded = mutableListOf<String>()
        app.injectors = listOf(PharmacyDialogFragmentInjector::class.java)
        app.viewModels = mapOf(
            PharmacyFormViewModel::class.java to { handle ->
                PharmacyFormViewModel(
                    handle,
                    ContextSwappableWebView(app) { MessageWebView(it as android.content.Context) },
                    PharmacyFormSerializer(Json, PharmacyFormMapper()),
                    object : SavePharmacyFormUseCase {
                        override suspend fun save(medicalQuestionnaireInfo: MedicalQuestionnaireInfo): Any {
                            loaded += medicalQuestionnaireInfo.orderId
                            return failure(IllegalStateException("no form"))
                        }
                    },
                    unused(), unused(), PharmacyFormTextMapper(app.resources), PharmacyFormAnalytics2(unused(), PharmacyFormAnalytics()),
                    ResponseMapper(Json), SaltNotificationManager(Dispatchers.Unconfined) { 0L }, FragmentPerformanceMonitor(stub()),
                )
            },
        )
        val activity = HiltHostActivity.start()
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener("pharmacy_form_request", activity) { _, bundle -> result = bundle }
        val info = MedicalQuestionnaireInfo("order-1", null, emptyList(), CheckoutSummaryData.MedicalQuestionnaire("https://form", "https://form"))
        val sheet = PharmacyDialogFragment.newInstance(info)

        sheet.show(activity.supportFragmentManager, "pharmacy")
        activity.supportFragmentManager.executePendingTransactions()
        composeRule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("order-1"), loaded)
        assertEquals(1, result!!.getInt("pharmacy_result"))
        assertTrue(result!!.getBoolean("pharmacy_unknown_error"))
        assertNull(activity.supportFragmentManager.findFragmentByTag("pharmacy"))
    }
}
