/*
 * Checks the load and retry of UniversalAddressLearnMoreViewModel against a FetchAssetUseCase that
 * records each requested path and answers from a queue of prepared results, one per call. The
 * config proxy returns the given page id for getUniversalAddressLearnMorePageId and null for every
 * other getter. Around each test the main dispatcher is swapped for UnconfinedTestDispatcher, so
 * the fetch started by the constructor and the one started by retry both finish before the next
 * line reads state.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.learnmore

import android.app.Application
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticContent
import com.renmero.mobile.android.lib.staticcontent.domain.usecase.FetchAssetUseCase
import java.lang.reflect.Proxy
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

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UniversalAddressLearnMoreViewModelTest {

    private val requested = mutableListOf<String>()
    /**
     * Results are consumed in order, and a call beyond the queued ones throws
     * NoSuchElementException from removeFirst.
     */
    private val results = ArrayDeque<Result<StaticContent, Throwable>>()

    private val fetch = object : FetchAssetUseCase {
        override suspend fun execute(path: String): Result<StaticContent, Throwable> {
            requested += path
            return results.removeFirst()
        }
    }

    /**
     * The page id is the path the view model passes to fetch, as the requested list shows.
     */
    private fun config(pageId: String?): ConfigModel =
        Proxy.newProxyInstance(ConfigModel::class.java.classLoader, arrayOf(ConfigModel::class.java)) { _, method, _ ->
            if (method.name == "getUniversalAddressLearnMorePageId") pageId else null
        } as ConfigModel

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    /**
     * Restores the real main dispatcher so the test dispatcher does not carry over into other
     * tests.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun failureShowsErrorAndRetryShowsFetchedContentOfConfiguredPage() {
        val content = StaticContent(title = "t", htmlContent = "<p>h</p>")
        results += Result.Failure(IllegalStateException())
        results += Result.Success(content)

        val viewModel = UniversalAddressLearnMoreViewModel(RuntimeEnvironment.getApplication().resources, fetch, config("page-1"))
        // The constructor already ran the first fetch, which failed, so state shows the error with
        // loading off.
        assertEquals(UniversalAddressLearnMoreState(loading = false, error = true), viewModel.state.value)

        viewModel.retry()
        // The retry consumed the queued success, so content is shown and the error flag is
        // cleared.
        assertEquals(UniversalAddressLearnMoreState(loading = false, error = false, content = content), viewModel.state.value)
        // Both fetches asked for the configured id page-1.
        assertEquals(listOf("page-1", "page-1"), requested)
    }
}
