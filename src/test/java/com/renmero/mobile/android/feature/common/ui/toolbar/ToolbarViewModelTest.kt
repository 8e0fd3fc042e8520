/*
 * Tests the search actions of ToolbarViewModel. Main is set to an unconfined test dispatcher, so
 * coroutines on Main start at once. Almost every dependency is a proxy fake with empty flows,
 * false flags and null elsewhere. The one real source gives the suggestions ["milk", "bread"]. The
 * suggestions flow is collected for the whole test. The test first clears the query and then sets
 * one, reading the one-shot NavigateToSearch action after each step.
 */
package com.renmero.mobile.android.feature.common.ui.toolbar

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.PriceFormatter
import com.renmero.mobile.android.lib.search.suggestions.SearchSuggestionsSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToolbarViewModelTest {

    /** An interface whose flows are empty, flags off and other calls null. */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when (method.returnType) {
                // An empty flow completes at once, so collectors of unused flows do nothing.
                Flow::class.java -> emptyFlow<Any>()
                // A proxy cannot return null for a primitive return type without a
                // NullPointerException, so Boolean methods must answer false.
                Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as T

    /**
     * The test's own CoroutineScope uses Dispatchers.Main, which needs a main dispatcher installed
     * in a JVM test.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restores the real Main dispatcher, so the next test does not inherit this one.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun searchCarriesTheRotatingSuggestionOnlyWhileNoQueryIsTyped() {
        val resources = RuntimeEnvironment.getApplication().resources
        val moneyFormatter = fake<MoneyFormatter>()
        val viewModel = ToolbarViewModel(
            fake(), fake(), fake(), SearchSuggestionsSource { flowOf(listOf("milk", "bread")) }, fake(),
            moneyFormatter, resources, DateTimeFormatter2(fake(), fake(), fake(), fake()),
            PriceFormatter(resources, moneyFormatter, fake()), flowOf(), fake(), fake(), fake(), ToolbarStateMapper(),
        )
        // Keeps suggestions collected until the end of the test, so it can emit its first value
        // before clearQuery is called.
        val collecting = CoroutineScope(Dispatchers.Main).launch { viewModel.suggestions.collect {} }

        // With an empty query, the action carries the first suggestion, "milk", as its hint.
        viewModel.clearQuery()
        assertEquals(ToolbarAction.NavigateToSearch("", "milk"), viewModel.searchState.value.getContentIfNotHandled())

        // With a typed query, updateSearchState builds an action whose hint is null, and the query
        // "eggs" is carried instead.
        viewModel.setQuery("eggs")
        viewModel.updateSearchState()
        assertEquals(ToolbarAction.NavigateToSearch("eggs", null), viewModel.searchState.value.getContentIfNotHandled())
        // Stops the collection so it does not outlive the test.
        collecting.cancel()
    }
}
