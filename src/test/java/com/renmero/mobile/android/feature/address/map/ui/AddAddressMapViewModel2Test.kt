/*
 * Checks what AddAddressMapViewModel2 does after submitting the manual form, for three possible
 * answers from lookupAddresses. The helper `submitted` builds the view model over real mappers and
 * repositories, with only the network, config and analytics parts as stubs. The helper asserts
 * that no error is set, submits a two-field form and returns the view model. A found list must
 * become a CandidateAddressListFound event with loading off. A ResponseFailureException and any
 * other exception must each set their own error text.
 */
package com.renmero.mobile.android.feature.address.map.ui

import android.app.Application
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.JsonTransformer
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseFailureException
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.DynamicFormSectionDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler.AddressErrorMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDomainToDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.address.book.domain.usecase.UpdateAddressUseCase2
import com.renmero.mobile.android.feature.address.map.data.MapAddressRepository
import com.renmero.mobile.android.feature.address.map.data.dto.AddressDetailsDto
import com.renmero.mobile.android.feature.address.map.data.dto.GeocodedAddressDto
import com.renmero.mobile.android.feature.address.map.data.dto.Location
import com.renmero.mobile.android.feature.address.map.domain.AddressGeocodingUseCase
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/** The map flow's manual form submit: found candidates go on to the list; a rejected address and any other error get their own message. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddAddressMapViewModel2Test {

    private val resources = RuntimeEnvironment.getApplication().resources

    /**
     * Main runs on an UnconfinedTestDispatcher, so work launched there starts at once on the
     * calling thread, and the state can be read right after submitAddress returns.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restores the real Main dispatcher so later test classes do not inherit this one.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * lookup supplies the answer to lookupAddresses by returning a value or throwing. The stub's
     * lambda is given the called method's name, as the branches on `it` show.
     */
    private fun submitted(lookup: () -> Any): AddAddressMapViewModel2 {
        // getAddressForm answers an empty section titled Address, so any form load succeeds and
        // only lookupAddresses varies between tests.
        val network = stub<AddressBookNetworkSource2> { if (it == "lookupAddresses") lookup() else if (it == "getAddressForm") DynamicFormSectionDto("Address", emptyList()) else null }
        // getCountryCodes answers ES and tenantIds answers an empty list. Anything else answers
        // null.
        val config = stub<ConfigModel> {
            when (it) {
                "tenantIds" -> emptyList<String>()
                "getCountryCodes" -> listOf("ES")
                else -> null
            }
        }
        val source = AddressBookNetworkSource(network, DeliveryAddressMapper(), AddressDtoMapper2(resources), AddressErrorMapper(), stub<CheckoutMapper>())
        val repository = AddressBookRepository(AddressDomainToDtoMapper(), AddressDtoMapper(), DeliveryAddressMapper(), source, config)
        val flags = stub<IsFeatureEnabledUseCase> { if (it == "isEnabled" || it == "invoke") false else null }
        val supplier = AddressSupplier { AddressFlow.MANUAL_FORM_MAP }
        // Apart from the stubs, the use cases, repository and mappers are the real ones, so the
        // lookup answer passes through the same mapping the app uses.
        val viewModel = AddAddressMapViewModel2(
            UpdateAddressUseCase2(repository),
            AddressGeocodingUseCase(supplier, MapAddressRepository(com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper(JsonTransformer("")), source, config)),
            resources, stub<AppPreferences>(), AddressAnalytics(stub<PageViewTracker>(), stub<EventIdProvider>(), flags), supplier,
        )
        // This is checked before the submit, so any error seen afterwards can only come from the
        // submission.
        assertEquals(null, viewModel.currentState().error)
        // Only addressLine1 and postalCode are given, and there is no city key.
        viewModel.submitAddress(mapOf("addressLine1" to "Example Street 12", "postalCode" to "00000"))
        return viewModel
    }

    @Test
    fun foundCandidatesGoOnToTheList() {
        // The same details instance goes into the DTO and into the expected model below, so the
        // mapping must carry it over unchanged.
        val details = AddressDetailsDto("Example Street", "12", "00000", "Sampleton", null, null, "Spain")
        // The DTO's seven values map to the five of the expected GeocodedAddress. The 1st, 4th,
        // 3rd, 6th and 7th are kept ("es", "Example Street 12", details, the location, "123"),
        // while "ES" and the null are not carried over.
        val viewModel = submitted { listOf(GeocodedAddressDto("es", "ES", details, "Example Street 12", null, Location(44.76f, 20.35f), "123")) }

        // actions must hold an EventState whose value is a CandidateAddressListFound. Any other
        // event, or a null, makes a cast throw and fails the test.
        val event = (viewModel.actions.value as EventState<*>).value as AddressMapManualFormEvent.CandidateAddressListFound
        assertEquals(listOf(GeocodedAddress("es", "Example Street 12", details, Location(44.76f, 20.35f), "123")), event.candidates)
        // Loading must be back to false once the candidates have been posted.
        assertEquals(false, viewModel.currentState().loading)
    }

    @Test
    fun aRejectedAddressAndAnyOtherErrorGetTheirOwnMessage() {
        // A 400 response with an empty body, wrapped in ResponseFailureException.
        val rejected = submitted { throw ResponseFailureException(Response.error<Any>(400, "".toResponseBody()), KotlinxResponseConverterFactory(Json), null) }
        // Any other exception, here an IllegalStateException, should produce the generic message.
        val failed = submitted { throw IllegalStateException("offline") }

        // Each view model keeps its own state, so the two submissions do not affect each other's
        // error.
        assertEquals(resources.getString(R.string.invalid_address_info_error), rejected.currentState().error)
        assertEquals(resources.getString(R.string.generic_error_title), failed.currentState().error)
    }
}
