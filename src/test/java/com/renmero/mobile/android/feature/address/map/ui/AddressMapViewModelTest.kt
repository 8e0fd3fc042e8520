/*
 * Checks that a label saved into preferences by the manual form's view model is the one the
 * confirmation view model shows. A preferences proxy keeps every setter's value in one map that
 * its getters read back. AddAddressMapViewModel2 is built over a form whose only field is
 * addressLine2 labelled "Flat / floor", and the main looper is idled so its queued work finishes.
 * AddressMapViewModel is then built on the same preferences and updated with no address. Its
 * address_info_field must carry that label, so the first view model has to run and write before
 * the second reads.
 */
package com.renmero.mobile.android.feature.address.map.ui

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.JsonTransformer
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.DynamicFormFieldDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.DynamicFormSectionDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler.AddressErrorMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDomainToDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.address.book.domain.usecase.UpdateAddressUseCase2
import com.renmero.mobile.android.feature.address.map.data.MapAddressRepository
import com.renmero.mobile.android.feature.address.map.domain.AddressGeocodingUseCase
import com.renmero.mobile.android.feature.address.map.domain.DeliveryAddressResolver
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The map confirmation screen labels its additional information field with the address line 2 label the manual form stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressMapViewModelTest {

    private val resources = RuntimeEnvironment.getApplication().resources

    /**
     * This is a java.lang.reflect.Proxy for interface T that answers each call by method name
     * alone and ignores the arguments.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun theInfoFieldTakesTheStoredAddressLine2Label() {
        // Strings by property name: getX reads what setX stored.
        val stored = mutableMapOf<String, Any?>()
        // The map is shared by both view models, and it is the only link between them in this
        // test.
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, args ->
            when {
                // setFoo(x) stores x under Foo. Only the first argument is kept, and the call
                // returns null.
                m.name.startsWith("set") -> { stored[m.name.removePrefix("set")] = args[0]; null }
                // getFoo returns what setFoo stored, or null if nothing was set, which fails if
                // the getter's return type is primitive.
                m.name.startsWith("get") -> stored[m.name.removePrefix("get")]
                else -> null
            }
        } as AppPreferences
        // A form section with a single field, addressLine2 labelled Flat / floor, whose other
        // seven values are null.
        val form = DynamicFormSectionDto(
            "Address", listOf(DynamicFormFieldDto("addressLine2", "Flat / floor", null, null, null, null, null, null, null)),
        )
        // Only getAddressForm answers, with the form above. Every other network call answers null.
        val network = fake<AddressBookNetworkSource2> { name -> if (name == "getAddressForm") form else null }
        // addressFieldPattern answers ".*", a regular expression that matches any text.
        val config = fake<ConfigModel> { name ->
            when (name) {
                "tenantIds" -> emptyList<String>()
                "addressFieldPattern" -> ".*"
                else -> null
            }
        }
        val source = AddressBookNetworkSource(network, DeliveryAddressMapper(), AddressDtoMapper2(resources), AddressErrorMapper(), fake<CheckoutMapper> { null })
        val repository = AddressBookRepository(AddressDomainToDtoMapper(), AddressDtoMapper(), DeliveryAddressMapper(), source, config)
        // The map repository uses the same source and config as the address book repository, so
        // both read the same form.
        val mapRepository = MapAddressRepository(com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper(JsonTransformer("")), source, config)
        // Both isEnabled and invoke answer false, so analytics and the confirmation view model see
        // the flag as off.
        val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
        val supplier = AddressSupplier { AddressFlow.MANUAL_FORM_MAP }
        val analytics = AddressAnalytics(fake<PageViewTracker> { null }, fake<EventIdProvider> { null }, flags)

        // The instance is built and not kept. The test relies only on what its work at creation
        // leaves in preferences.
        AddAddressMapViewModel2(UpdateAddressUseCase2(repository), AddressGeocodingUseCase(supplier, mapRepository), resources, preferences, analytics, supplier)
        // Runs everything queued on the main looper, so that work has finished before the next
        // view model reads preferences.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // It gets the same preferences, config, analytics and supplier as the first view model,
        // plus an empty SavedStateHandle.
        val viewModel = AddressMapViewModel(
            resources, preferences, config, DeliveryAddressResolver(mapRepository, fake<PropositionsUseCase> { null }), analytics,
            AddressErrorMapper(), fake<NotificationHandler> { null }, supplier, flags, SavedStateHandle(),
        )
        // The fields are built without any address given.
        viewModel.updateAddress(null)

        // first throws NoSuchElementException, failing the test, if no field has the id
        // address_info_field.
        val infoField = viewModel.currentState().fields.first { it.source.fieldId == "address_info_field" }
        // The label must match the form field's label exactly.
        assertEquals("Flat / floor", infoField.source.fieldLabel)
    }
}
