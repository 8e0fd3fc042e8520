/*
 * Builds PostalCodeLookupViewModel over reflection proxies. The search source logs "name
 * firstArgument" and then runs the test's answer, which either returns a list or throws. The
 * notification handler keeps the text of each addNotification call. find writes the query into the
 * field state and presses find. Under the unconfined main dispatcher the lookup completes before
 * the assertions read stateFlow and actionStateFlow.
 */
package com.renmero.mobile.android.feature.address.search.ui.postalcodelookup

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.search.data.AddressSearchSource
import com.renmero.mobile.android.feature.address.search.domain.usecase.AddressLookupUseCase
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/** The postcode lookup's outcomes: malformed (no lookup), found (opens the form), none or 404 (not found), other error. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostalCodeLookupViewModelTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val lookups = mutableListOf<String>()
    private val notices = mutableListOf<String>()

    /**
     * Unlike the other tests' helper, this one also passes the arguments. Java hands a null array
     * for methods that take none.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Notices take the second argument of addNotification as the message text. Each view model has
     * its own answer but shares the lookups and notices lists.
     */
    private fun viewModel(answer: () -> Any): PostalCodeLookupViewModel {
        val flags = fake<IsFeatureEnabledUseCase> { name, _ -> if (name == "isEnabled" || name == "invoke") false else null }
        val tracker = fake<PageViewTracker> { _, _ -> null }
        // args!![0] assumes the search method takes at least one argument. A found lookup logs
        // "searchAddresses SW1A 1AA".
        val source = fake<AddressSearchSource> { name, args -> lookups += "$name ${args!![0]}"; answer() }
        // The regex allows an optional space: "SW1A 1AA" matches as SW, 1, A, space, 1, AA.
        // "12345" fails on its leading digit.
        return PostalCodeLookupViewModel(
            resources,
            AddressLookupUseCase(source, AddressSupplier { AddressFlow.UK_POSTCODE }),
            fake<ConfigModel> { name, _ -> if (name == "getPostcodeRegex") "[A-Z]{1,2}[0-9][A-Z0-9]? ?[0-9][A-Z]{2}" else null },
            tracker,
            fake<EventIdProvider> { _, _ -> null },
            AddressAnalytics(tracker, fake<EventIdProvider> { _, _ -> null }, flags),
            flags,
            fake<NotificationHandler> { name, args -> if (name == "addNotification") notices += args!![1].toString(); null },
            SavedStateHandle(mapOf("arg_from_main_activity" to false)),
        )
    }

    /**
     * The query is set on the field state directly rather than typed.
     */
    private fun PostalCodeLookupViewModel.find(postcode: String) {
        stateFlow.value.postCodeFieldState.query = postcode
        onFindAddressClicked()
    }

    /**
     * Builds an ApiException over a Retrofit error response with the given code and an empty body.
     */
    private fun apiError(code: Int) = ApiException(Response.error<Any>(code, "".toResponseBody()), null, null)

    @Test
    fun aMalformedPostcodeShowsTheInvalidMessageAndLooksNothingUp() {
        val vm = viewModel { emptyList<AutoCompleteResult>() }

        vm.find("12345")

        // The invalid message is held in the field state's selected value.
        assertEquals(resources.getString(ResourceIds.postcodeInvalidError), vm.stateFlow.value.postCodeFieldState.selected)
        assertEquals(emptyList<String>(), lookups)
    }

    @Test
    fun aFoundAddressOpensTheFormWithTheFirstResultsId() {
        val vm = viewModel { listOf(AutoCompleteResult("1 High St", "a1"), AutoCompleteResult("2 High St", "a2")) }

        vm.find("SW1A 1AA")

        // The postcode reaches the source unchanged, space included.
        assertEquals(listOf("searchAddresses SW1A 1AA"), lookups)
        // Only the first result's id opens the form, and "a2" is ignored.
        assertEquals(PostalCodeLookupEvent.GoToUniversalAddressFormEvent("a1"), vm.actionStateFlow.value.value)
        assertEquals("a1", vm.stateFlow.value.result?.identifier)
        // Loading is cleared after success, and no notice is posted.
        assertEquals(false, vm.stateFlow.value.loading)
        assertEquals(emptyList<String>(), notices)
    }

    @Test
    fun noResultsAndA404BothSayNotFoundAndOpenNothing() {
        val notFound = resources.getString(ResourceIds.addressNotFoundError)
        val empty = viewModel { emptyList<AutoCompleteResult>() }
        empty.find("SW1A 1AA")
        val missing = viewModel { throw apiError(404) }
        missing.find("SW1A 1AA")

        // An empty list and a 404 each post the not-found message once, giving two equal notices.
        assertEquals(listOf(notFound, notFound), notices)
        assertNull(empty.actionStateFlow.value.value)
        assertNull(missing.actionStateFlow.value.value)
        // Loading is cleared after the 404 too.
        assertEquals(false, missing.stateFlow.value.loading)
    }

    @Test
    fun aServerErrorShowsTheLookupErrorAndOpensNothing() {
        val vm = viewModel { throw apiError(500) }

        vm.find("SW1A 1AA")

        // A 500 takes the general lookup error, not the not-found one.
        assertEquals(listOf(resources.getString(ResourceIds.addressLookupError)), notices)
        assertNull(vm.actionStateFlow.value.value)
        // No result is kept when the lookup fails.
        assertNull(vm.stateFlow.value.result)
        assertEquals(false, vm.stateFlow.value.loading)
    }
}
