/*
 * Runs OrderCollectionQrCodeViewModel against the real ZXing QRCodeWriter behind
 * QrCodeBitmapGenerator, with every dispatcher unconfined, so generation finishes inside
 * loadQrCode and the state can be read straight after. Before each test, Dispatchers.Main is
 * swapped for a test dispatcher, and it is restored after the test.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet

import android.app.Application
import com.google.zxing.qrcode.QRCodeWriter
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.orderdetails.composedui.QrCodeState
import com.renmero.mobile.android.lib.qrcode.QrCodeBitmapGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The collection QR code sheet's view model, with the app's own QR code generator. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderCollectionQrCodeViewModelTest {

    /**
     * Replaces Dispatchers.Main so that coroutines started there run at once on the calling
     * thread.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restores Main; without this the test dispatcher would stay installed for later tests in the
     * same JVM.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun viewModel(): OrderCollectionQrCodeViewModel {
        // The generator gets the same dispatchers, so both layers run inline on the calling
        // thread.
        val dispatchers = AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        return OrderCollectionQrCodeViewModel(dispatchers, QrCodeBitmapGenerator(dispatchers, QRCodeWriter()))
    }

    @Test
    fun noCodeLeavesTheSheetEmptyAndAFailedGenerationSendsTheFailure() {
        val viewModel = viewModel()
        // An empty code leaves the bitmap null; no action is checked for this case.
        viewModel.loadQrCode("", 64)
        assertNull(viewModel.currentState().qrCodeBitmap)

        // A size of -1 cannot be drawn, so the bitmap stays null and a failure action is posted
        // instead.
        viewModel.loadQrCode("ABC-123", -1)
        assertNull(viewModel.currentState().qrCodeBitmap)
        // The action arrives wrapped in an EventState; its content, read through
        // getContentIfNotHandled, must be QrCodeGenerationFailed.
        assertEquals(QrCodeState.QrCodeGenerationFailed, (viewModel.actions.value as EventState<*>).getContentIfNotHandled())
    }
}
