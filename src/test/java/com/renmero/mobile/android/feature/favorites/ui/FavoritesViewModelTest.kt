package com.renmero.mobile.android.feature.favorites.ui

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryData
import com.renmero.mobile.android.core.common.domain.usecase.ExpiryChecker
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeChecker
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.list.ContentVisibilityController
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.favorites.domain.usecase.FavoritesUpdater
import com.renmero.mobile.android.lib.advertisement.domain.AdvertisementRepository
import com.renmero.mobile.android.lib.advertisement.domain.usecase.LoadBannersUseCase
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerMapper
import com.renmero.mobile.android.lib.auth.domain.AuthException
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.stub
import java.io.IOException
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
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

/** Favourites paging (the next page token, until there is none) and what a failed load shows or does. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    private val tokens = mutableListOf<String?>()

    private fun page(next: String?) = CategoryData(
        categoryName = null, sortOptions = emptyList(), filters = emptyList(), promotionsOnly = false,
        products = emptyList(), categories = emptyList(), totalProductCount = 0, nextPageToken = next,
    )

    private fun viewModel(answer: (String?) -> Any): FavoritesViewModel {
        val scope = CoroutineScope(Dispatchers.Main)
        val productCard = stub<ProductCardContract> { if (it == "getItemsFlow") MutableStateFlow(EventState(null)) else null }
        return FavoritesViewModel(
            SavedStateHandle(),
            object : FilterItemsUseCase { override fun <T> filterItems(items: List<T>): List<T> = items },
            IsFeatureEnabledUseCase { false },
            object : FavoritesUpdater {
                override suspend fun updateFavorites(storeId: String?, token: String?, filters: List<*>?): Any { tokens += storeId; return answer(storeId) }
            },
            LoadBannersUseCase(stub<AdvertisementRepository> { Result.Failure(IOException("no adverts")) }),
            IsQuickAddEnabled { false },
            EventIdProvider { UUID.randomUUID() },
            stub(),
            FakePageViewTracker(),
            HorizontalBannerMapper(Random(0)),
            { stub() },
            ExpiryChecker(),
            FavoritesPerformanceTracker(stub()),
            ContentVisibilityController(stub(), AppCoroutinesScope(scope, scope, scope)),
            PharmacyBadgeChecker { false },
            FavoritesGridParams(null, null),
            FavoritesFragmentRouter(NavigatorRegistry(emptyMap()), stub(), stub(), stub(), AdvertisementActionHandler(stub(), StringToUriMapper(), stub())),
            SaltNotificationManager(Dispatchers.Unconfined) { 0L },
            ProductCardContract.ProductCardFactory { _, _, _, _, _, _, _, _, _ -> productCard },
            LaunchUseCase { _, _ -> },
        )
    }

    @Test
    fun theListEndLoadsTheNextPageUntilNoTokenIsLeft() {
        val viewModel = viewModel { if (it == null) page("t2") else page(null) }
        viewModel.onListEndReached()
        viewModel.onListEndReached()

        assertEquals(listOf(null, "t2"), tokens)
    }

    @Test
    fun aSignedOutLoadLeavesTheScreenAndAnyOtherFailureShowsFullScreen() {
        val signedOut = viewModel { throw AuthException() }
        assertEquals(FavoritesAction.Action.PopBackStack, signedOut.pageStateFlow.value.value)

        val offline = IOException("offline")
        val failed = viewModel { throw offline }
        assertEquals(FavoritesProductsState.ScreenState.FullScreenError(offline), failed.uiStateFlow.value.toScreenState())
        assertEquals(null, failed.pageStateFlow.value.value)
    }
}
