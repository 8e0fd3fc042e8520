/*
 * Checks that the place-order error mapper picks a specific string for network and product errors
 * and the general error string for the others shown, using real resources from Robolectric.
 */
package com.renmero.mobile.android.feature.checkout.place

import com.renmero.mobile.android.core.CoreStrings
import com.renmero.mobile.android.core.common.NoNetworkException
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.feature.checkout.place.ui.mapper.ErrorMessageMapper
import com.renmero.mobile.android.lib.checkout.performancemonitoring.WalletException
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.ProductException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaceOrderErrorMessageTest {

    @Test
    fun typedErrorsGetTheirOwnTextAndTheRestTheGeneralOne() {
        val resources = RuntimeEnvironment.getApplication().resources
        // The message provider gets the same resources as the mapper.
        val mapper = ErrorMessageMapper(resources, ErrorMessageProvider(resources))

        assertEquals(resources.getString(CoreStrings.networkError), mapper.getErrorMessage(NoNetworkException()))
        assertEquals(resources.getString(CoreStrings.productError), mapper.getErrorMessage(ProductException()))
        // A wallet error has no text of its own and falls back to the general one.
        assertEquals(resources.getString(CoreStrings.generalError), mapper.getErrorMessage(WalletException()))
        // So does an exception type the mapper does not handle.
        assertEquals(resources.getString(CoreStrings.generalError), mapper.getErrorMessage(IllegalStateException()))
    }
}
