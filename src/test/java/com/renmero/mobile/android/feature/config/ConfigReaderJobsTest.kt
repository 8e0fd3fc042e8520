/*
 * Checks that several features read their settings through ConfigReader. Each test builds a real
 * ConfigReader over a ConfigProvider whose repository answers from a fixed key-to-string map. It
 * hands that reader to the feature, with stubs for the other collaborators, and asserts on the
 * value the feature derives. Any key left out of the map is answered with null, so the feature
 * falls back to that key's default.
 */
package com.renmero.mobile.android.feature.config

import com.renmero.mobile.android.core.common.domain.model.address.LatLong
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.addresslist.AddressSelectViewModelDelegate
import com.renmero.mobile.android.lib.address.data.AreaRepository
import com.renmero.mobile.android.lib.address.domain.GetDeliveryLocationsUseCase
import com.renmero.mobile.android.lib.address.domain.analytics.DeliverySelectorPageViewReporter
import com.renmero.mobile.android.lib.address.mapper.AddressMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.GetBasketDDIDUseCase
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.addresslist.delivery.DeliveryAddressEvent
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.DeliveryAddressSelectLayoutData
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.DeliveryAddressSelectViewModel
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.feature.address.delivery.domain.usecase.GetAreaCoordinatesUseCase
import com.renmero.mobile.android.feature.config.data.ConfigProvider
import com.renmero.mobile.android.feature.config.data.ConfigRepository
import com.renmero.mobile.android.feature.search.suggestions.SearchSuggestionsProvider
import com.renmero.mobile.android.feature.slot.analytics.SlotPartOfDayResolver
import com.renmero.mobile.android.lib.slot.analytics.SlotAnalytics
import java.time.ZoneOffset
import java.time.ZonedDateTime
import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.NetworkException2
import com.renmero.mobile.android.feature.shoppinglists.domain.model.CreateShoppingListResult
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.AddItemToListUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.ListNameValidator
import com.renmero.mobile.android.lib.address.data.AddressDataSource
import com.renmero.mobile.android.lib.address.data.dto.AreaDto
import com.renmero.mobile.android.lib.address.domain.model.MapPositionUpdate
import com.renmero.mobile.android.lib.config.model.ConfigChange
import com.renmero.mobile.android.lib.config.schema.ConfigSchema
import com.renmero.mobile.android.lib.search.suggestions.Suggestions
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs reading their settings through ConfigReader: each gets the configured value (or the key's default). */
class ConfigReaderJobsTest {

    /**
     * Rebuilds the map on each lookup; if a key is passed twice, mapOf keeps the last value. The
     * repository's observe and fetch members are inert: an empty flow and a null result.
     */
    private fun reader(vararg values: Pair<String, String>) = ConfigReader(ConfigProvider(object : ConfigRepository {
        override fun observeConfig(): Flow<ConfigChange> = emptyFlow()
        override suspend fun fetchConfig(forceRefresh: Boolean): Any? = null
        override fun getSchemaValue(schema: ConfigSchema): String? = mapOf(*values)[schema.key]
    }))

    @Test
    fun searchSuggestionsFallBackToPrimaryOnceTheDefaultHourHasPassed() {
        // Value the stubbed TimeProvider answers with; the test moves it by hand.
        var now = 0L
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // reader() is given no values, so the provider works from defaults.
        val provider = SearchSuggestionsProvider(stub<TimeProvider> { now }, reader(), scope)

        provider.onQueryChanged("milk")
        // At 3,599,999 ms, one millisecond short of an hour after the query at 0, the refined
        // suggestions for "milk" are still returned. At exactly 3,600,000 the provider switches to
        // primary suggestions, so the boundary itself already counts as expired.
        now = 3_599_999L
        assertEquals(Suggestions.RefinedSuggestions("milk"), provider.getResults())
        now = 3_600_000L
        assertEquals(Suggestions.PrimarySuggestions, provider.getResults())
        // Cancels the scope so no job started on it outlives the test.
        scope.cancel()
    }

    @Test
    fun theDeliveryMapStartsAtTheConfiguredDefaultPoint() {
        // Only the reader carries test data; every other collaborator is a stub.
        val delegate = AddressSelectViewModelDelegate(
            stub<GetDeliveryLocationsUseCase>(), stub<GetBasketDDIDUseCase>(), stub<AddressMapper>(), stub<AreaRepository>(),
            stub<DeliverySelectorPageViewReporter>(), reader("MapDefaultLat" to "51.5", "MapDefaultLong" to "-0.1", "MapDefaultZoom" to "10"),
            AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
        )

        // The string values arrive parsed as numbers: "10" becomes the zoom 10.0.
        assertEquals(MapPositionUpdate(LatLong(51.5, -0.1), 10.0), delegate.mapPositionUpdate)
    }

    @Test
    fun aNewShoppingListIsRefusedOnlyAtTheConfiguredListCount() = runBlocking {
        // Number of existing lists the fake repository reports; raised to the limit later.
        var lists = 2
        // The fake answers by method name. getPendingCount returns `lists`, and any other call
        // returns a created list with id "id-1", named after the call's first argument.
        val repository = fake<ShoppingListsRepository> { name, args ->
            if (name == "getPendingCount") lists else CreateShoppingListResult("id-1", args!![0] as String, emptyList())
        }
        val config = reader("ProductListMaxListCount" to "3")
        // The validator and the use case share one reader, so both see the limit of 3.
        val useCase = AddItemToListUseCase(ListNameValidator(config), repository, config)

        // With 2 lists, one under the limit of 3, adding succeeds and returns the fake's id.
        assertEquals("id-1", useCase.addItem("Dinner", null).listId)
        lists = 3
        // At 3 lists the limit is reached, and the use case is expected to throw
        // NetworkException2.
        assertTrue(runCatching { useCase.addItem("Lunch", null) }.exceptionOrNull() is NetworkException2)
    }

    @Test
    fun addingADeliveryAddressSearchesBelowTheConfiguredAddressLimit() {
        // Limit of 2 addresses; the trailing lambda supplies the UK postcode flow.
        val viewModel = DeliveryAddressSelectViewModel(reader("MaximumNumberOfDeliveryAddresses" to "2"), stub()) { AddressFlow.UK_POSTCODE }
        // Layout data with an empty list and no-op callbacks.
        viewModel.setLayoutData(DeliveryAddressSelectLayoutData(null, emptyList(), {}, {}))

        viewModel.onAddNewAddressClicked()
        // The click is expected to emit PostcodeSearch. actions holds the event wrapped in an
        // EventState, hence the cast.
        assertEquals(DeliveryAddressEvent.PostcodeSearch, (viewModel.actions.value as EventState<*>).value)
    }

    @Test
    fun slotAnalyticsSplitTheDayAtTheConfiguredNoonAndEveningTimes() {
        // Only the noon time is configured. Its fourth field, 13, sets the afternoon start, while
        // the evening start keeps its default, which ConfigReaderTest pins at 18:00.
        val analytics = SlotAnalytics(SlotPartOfDayResolver(reader("NoonDeliveryTime" to "2026,3,2,13,0,0"), stub<TimeProvider>()))
        fun at(hour: Int) = analytics.getDaysLeftInfo(ZonedDateTime.of(2026, 3, 2, hour, 0, 0, 0, ZoneOffset.UTC))

        // 12:00 falls before 13:00, so it is Morning. 13:00 is Afternoon because the start is
        // inclusive, and 18:00 reaches the evening default.
        assertEquals(listOf("Morning", "Afternoon", "Evening"), listOf(at(12), at(13), at(18)).map { it.config })
    }

    @Test
    fun aPostcodeMovesTheMapToItsAreaAtTheConfiguredZoom() = runBlocking {
        // Only the coordinates 51.5 and -0.1 and the area name "N1" are set; the other fields are
        // null.
        val area = AreaDto(null, null, null, null, null, 51.5, -0.1, "N1", null)
        // The data source stub answers with that area, and the zoom key holds a fractional value.
        val useCase = GetAreaCoordinatesUseCase(stub<AddressDataSource> { area }, reader("MapDefaultZoom" to "12.5"))

        val result = useCase.validatePostcode("N1") as Result.Success
        // The area's coordinates are paired with the configured zoom, which stays 12.5 with no
        // rounding.
        assertEquals(MapPositionUpdate(LatLong(51.5, -0.1), 12.5), result.value)
    }
}
