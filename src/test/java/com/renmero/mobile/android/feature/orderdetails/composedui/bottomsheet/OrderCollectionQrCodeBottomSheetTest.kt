package com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet

import androidx.activity.compose.setContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.zxing.qrcode.QRCodeWriter
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.lib.qrcode.QrCodeBitmapGenerator
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The collection QR code sheet: shown for an order's collection code, it draws that code's QR image; closing it reports it hidden. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class OrderCollectionQrCodeBottomSheetTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun theCodeIsDrawnAndClosingHidesTheSheet() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val dispatchers = AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val viewModel = OrderCollectionQrCodeViewModel(dispatchers, QrCodeBitmapGenerator(dispatchers, QRCodeWriter()))
        app.viewModels = mapOf(OrderCollectionQrCodeViewModel::class.java to { _ -> viewModel })
        val shown = mutableListOf<Boolean>()
        val activity = HiltHostActivity.start()

        activity.setContent {
            OspThemeContent { OrderCollectionQrCodeBottomSheet(true, "ABC-123", { shown += it }) }
        }
        composeRule.waitForIdle()

        composeRule.onNodeWithText("order_collection_qr_code_title").assertExists()
        assertNotNull(viewModel.currentState().qrCodeBitmap)
        composeRule.onNodeWithTag("bottom_sheet_title_close_button").performClick()
        composeRule.waitForIdle()

        assertEquals(listOf(false), shown)
    }
}
