/*
 * Checks the keys and values that toBundle writes for each CheckoutResult: one success and two
 * basket errors, which share a result code and differ in their other keys.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui

import android.app.Application
import com.renmero.mobile.android.feature.pharmacyform.ui.model.CheckoutState.CheckoutResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The pharmacy form dialog hands its result to the caller as these bundles. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PharmacyResultBundlesTest {

    @Test
    fun successCarriesResultZeroAndTheFallbackMessage() {
        val bundle = CheckoutResult.Success("message").toBundle()

        // Success is result code 0, and its message is stored under pharmacy_form_result.
        assertEquals(0, bundle.getInt("pharmacy_result"))
        assertEquals("message", bundle.getString("pharmacy_form_result"))
        // On success the unknown-error key is absent, not merely false.
        assertFalse(bundle.containsKey("pharmacy_unknown_error"))
    }

    @Test
    fun basketErrorsCarryResultOneAndTellBelowMinimumFromInitializationError() {
        val belowMinimum = CheckoutResult.BasketError.BasketBelowMinimum("PHARMACY").toBundle()
        val initialization = CheckoutResult.BasketError.InitializationError.toBundle()

        assertEquals(1, belowMinimum.getInt("pharmacy_result"))
        // getBoolean also returns false for a missing key, so this does not show whether the key
        // is written as false or left out.
        assertFalse(belowMinimum.getBoolean("pharmacy_unknown_error"))
        assertEquals("PHARMACY", belowMinimum.getString("pharmacy_checkout_group_with_minimum_not_met"))
        assertEquals(1, initialization.getInt("pharmacy_result"))
        // The initialization error is told apart from the below-minimum error by this flag and by
        // having no group key.
        assertTrue(initialization.getBoolean("pharmacy_unknown_error"))
        assertFalse(initialization.containsKey("pharmacy_checkout_group_with_minimum_not_met"))
    }
}
