/*
 * Builds BillingAddressViewModel directly on the real application resources and drives its form
 * through field queries, tab selection and submitIfValid. Its ConfigModel and
 * CheckoutAddressHandler are java.lang.reflect.Proxy objects. Each save goes to the handler proxy,
 * which records the address in sent and returns whatever the test's answer lambda builds from it,
 * so every case chooses its own save result. After submitting, the main looper is idled so the
 * view model's posted work finishes before its state is read.
 */
package com.renmero.mobile.android.feature.address.billing.ui

import android.app.Application
import android.os.Looper
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.address.billing.usecase.BillingAddressFormFields
import com.renmero.mobile.android.feature.address.delivery.domain.model.DeliveryAddressError
import com.renmero.mobile.android.feature.address.mapper.AddressFormSpecProvider
import com.renmero.mobile.android.lib.address.domain.CheckoutAddressHandler
import com.renmero.mobile.android.lib.address.domain.model.AddressField
import com.renmero.mobile.android.lib.address.domain.model.AddressSlotData
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import androidx.lifecycle.SavedStateHandle
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The billing address sheet's form rules, on its view model built directly (the sheet itself: BillingAddressJobTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingAddressBottomSheetDialogFragmentTest {

    /**
     * A getter rather than a stored value, so every read asks Robolectric for the application of
     * the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * A filled-in individual address. The blank-field test seeds the form with a copy whose city
     * is emptied and then checks that field's error.
     */
    private val address = BillingAddress(
        name = "Ann Lee", taxNumber = null, streetNameAndNumber = "Main 5", apartmentNumber = "",
        postalCode = "00-001", city = "Town",
    )

    /** Saving answers [answer], and records the address it was given in [sent]. */
    private var sent: BillingAddress? = null

    /**
     * The notification manager runs on Dispatchers.Unconfined, so anything it launches starts at
     * once in the calling thread.
     */
    private fun viewModel(handle: SavedStateHandle, answer: (BillingAddress) -> Any): BillingAddressViewModel {
        // No field configures a pattern, so only the required-field rule applies.
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigModel::class.java)) { _, _, _ -> null } as ConfigModel
        // Every call to this handler is treated as a save: its first argument is cast to
        // BillingAddress, stored in sent, then passed to answer, and answer's value becomes the
        // call's return value.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CheckoutAddressHandler::class.java)) { _, _, args ->
            (args!![0] as BillingAddress).also { sent = it }.let(answer)
        } as CheckoutAddressHandler
        return BillingAddressViewModel(
            AddressFormSpecProvider(app.resources), handler, app.resources, BillingAddressFormFields(config), handle,
            SaltNotificationManager(Dispatchers.Unconfined) { 0L },
        )
    }

    @Test
    fun theCompanyTabTakesTheNameAndShowsTheServersTaxNumberError() {
        // The answer ignores the address and always returns the tax-number failure, so the save
        // goes down the server-error path.
        val model = viewModel(SavedStateHandle()) { Result.Failure(DeliveryAddressError.IncorrectTaxNumber) }
        // fieldInstances is keyed by the AddressField's string form. getValue throws
        // NoSuchElementException when the current tab has no such field, which fails the test.
        val field = { id: AddressField -> model.getState().fieldInstances.getValue(id.toString()) }
        // The name is typed on the default tab before the switch, so the COMPANY_NAME check
        // further down shows whether the name carried across to the company tab.
        field(AddressField.FULL_NAME).updateQuery("Ann Lee")

        model.selectTab(AddressSlotData.Company)
        listOf(AddressField.TAX_NUMBER to "123", AddressField.STREET_NAME_AND_NUMBER to "Main 5", AddressField.POSTAL_CODE to "00-001", AddressField.CITY to "Town")
            .forEach { (id, text) -> field(id).updateQuery(text) }
        // The form is filled, so the required-field rule passes and the handler receives the save.
        model.submitIfValid()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Ann Lee", field(AddressField.COMPANY_NAME).query)
        // sent is recorded before the failure comes back, which proves the tax number typed on the
        // company tab reached the handler.
        assertEquals("123", sent?.taxNumber)
        // selected holds the field's error text. Here it must be the resource text for the
        // tax-number failure the handler returned.
        assertEquals(app.getString(ResourceIds.incorrect_tax_number_error), field(AddressField.TAX_NUMBER).selected)
        assertEquals(false, model.getState().isLoading)
    }

    @Test
    fun aBlankRequiredFieldStopsTheSaving() {
        // The "billingAddress" entry of the SavedStateHandle seeds the form. The answer would
        // succeed, so only validation can stop the save.
        val model = viewModel(SavedStateHandle(mapOf("billingAddress" to address.copy(city = "")))) { Result.Success(it) }

        model.submitIfValid()
        shadowOf(Looper.getMainLooper()).idle()

        // sent still null means the handler was never called.
        assertNull(sent)
        assertEquals(app.getString(ResourceIds.billing_address_required_error), model.getState().fieldInstances.getValue("CITY").selected)
    }
}
