/*
 * Builds BrowseCategoriesViewModel with every collaborator answered in-process. The item count use
 * case returns the given tree, or throws IOException when none is given. The menu campaign use
 * case always throws. Interfaces the tests do not exercise are dynamic proxies that answer null.
 * With Main on an unconfined dispatcher, loading finishes during construction, so the tests read
 * state and the emitted event straight away.
 */
package com.renmero.mobile.android.feature.browse.ui.categories

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryTree
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.browse.data.BrowseRepository
import com.renmero.mobile.android.feature.browse.domain.usecase.GetBrowsePageUseCase
import com.renmero.mobile.android.feature.browse.domain.usecase.LoadCategoryUseCase
import com.renmero.mobile.android.lib.browse.domain.usecase.ItemCountUseCase
import com.renmero.mobile.android.lib.menucampaigns.domain.usecase.MenuCampaignUseCase
import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.testing.FakePageViewTracker
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The root browse page loads while either source answers; a category without products opens as items. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseCategoriesViewModelTest {

    /**
     * A product count of 0 is what sends a tap on this category to the items screen instead of to
     * its children.
     */
    private val dairy = Category("dairy", "Dairy", 0, retailerCategoryId = null)

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Builds a java.lang.reflect.Proxy for T, which must therefore be an interface. equals,
     * hashCode and toString get working answers; every other method returns null, which throws
     * when the called method returns a primitive.
     */
    private inline fun <reified T> stub(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> 0
            "toString" -> T::class.java.simpleName
            else -> null
        }
    } as T

    private fun viewModel(rootCategories: CategoryTree?): BrowseCategoriesViewModel {
        // One proxied repository backs both use cases that take one.
        val repository = stub<BrowseRepository>()
        return BrowseCategoriesViewModel(
            SavedStateHandle(),
            BrowseArgsLoader(),
            LoadCategoryUseCase(repository),
            object : ItemCountUseCase {
                // A null tree makes the count call fail as well, which is how the error test gets
                // both sources failing.
                override suspend fun invoke(limit: Int?): Any? = rootCategories ?: throw IOException()
            },
            object : MenuCampaignUseCase {
                // Campaigns always fail, so a successful load must come from the count call alone.
                override suspend fun execute(): Any? = throw IOException()
            },
            GetBrowsePageUseCase(repository),
            stub(),
            stub(),
            stub(),
            RuntimeEnvironment.getApplication().resources,
            EventIdProvider { UUID.randomUUID() },
            FakePageViewTracker(),
            IsFeatureEnabledUseCase { false },
            object : Tracing {
                // Every tracing call is a no-op, and isTracing answers false for any span.
                override fun finishSpan(span: SpanReport) {}
                override fun isTracing(span: String) = false
                override fun recordMetric(name: String, event: SpanEvent) {}
                override fun startSpan(span: SpanReport, parent: String?, detached: Boolean) {}
            },
        )
    }

    @Test
    fun rootCategoriesLoadEvenWhenCampaignsFail() {
        val viewModel = viewModel(CategoryTree(categories = listOf(dairy)))

        // Success despite the campaign IOException shows that one answering source is enough.
        assertEquals(BrowseCategoriesState.ViewState.Success, viewModel.state.value.state)
        assertEquals(listOf(dairy), viewModel.state.value.sections)

        viewModel.onCategoryClicked(dairy)
        // The cast fails the test if the click emitted any other action.
        val action = viewModel.events.value.getContentIfNotHandled() as BrowseCategoriesAction.GoToCatalog
        // ItemsTag carries the category name as the title, the category itself and an empty list.
        assertEquals(BrowseCategoriesAction.GoToCatalog.CatalogTag.ItemsTag("Dairy", dairy, emptyList()), action.tag)
    }

    @Test
    fun bothSourcesFailingShowsTheError() {
        // With a null tree both the count and the campaign calls throw, and the state ends in
        // Error.
        assertEquals(BrowseCategoriesState.ViewState.Error, viewModel(null).state.value.state)
    }
}
