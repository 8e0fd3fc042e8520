package com.renmero.mobile.android.feature.product.details.ui

import android.content.Intent
import android.os.Looper
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.basket.domain.usecase.AreSameItemsUseCase
import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.product.card.ui.mapper.PriceDescriptionMapper
import com.renmero.mobile.android.feature.basket.data.datasource.local.BasketStateStoreWithUpdates
import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketItemProcessor
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketLimitReachedUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketQuantityEnricher
import com.renmero.mobile.android.feature.basket.domain.usecase.PromotionEnrichmentUseCase
import com.renmero.mobile.android.feature.common.formatter.CurrencyFormatter
import com.renmero.mobile.android.lib.common.network.UrlBuilder
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.feature.product.data.network.ProductApi
import com.renmero.mobile.android.feature.product.details.domain.analytics.ProductDetailsAnalytics
import com.renmero.mobile.android.feature.product.details.domain.usecase.GetInstalmentsUseCase
import com.renmero.mobile.android.feature.product.details.ui.mapper.ProductDetailsItemMapper
import com.renmero.mobile.android.feature.product.details.ui.viewmodel.CertificationItemMapper
import com.renmero.mobile.android.feature.product.details.ui.viewmodel.ProductDetailsStateMapper
import com.renmero.mobile.android.feature.product.details.ui.viewmodel.ProductDetailsViewModel
import com.renmero.mobile.android.feature.product.details.ui.viewmodel.SectionsMapper
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsViewModel
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormat
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.product.reviews.data.ProductReviewsRepository
import com.renmero.mobile.android.feature.product.reviews.data.ReviewImageProcessor
import com.renmero.mobile.android.feature.product.reviews.data.network.ReviewsService
import com.renmero.mobile.android.feature.product.reviews.data.network.mapper.ReviewDtoMapper
import com.renmero.mobile.android.feature.product.reviews.data.network.mapper.ReviewRequestMapper
import com.renmero.mobile.android.feature.product.reviews.data.network.mapper.ReviewSummaryMapper
import com.renmero.mobile.android.feature.product.reviews.domain.usecase.FetchReviewsUseCase
import com.renmero.mobile.android.feature.product.reviews.domain.usecase.LoadReviewSummaryUseCase
import com.renmero.mobile.android.feature.product.reviews.domain.usecase.ReportReviewUseCase
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewUiMapper
import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsStateReducer
import java.time.ZoneId
import java.util.Locale
import java.util.UUID
import kotlinx.serialization.json.Json
import com.renmero.mobile.android.lib.advertisement.domain.usecase.LoadBannersUseCase
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerMapper
import com.renmero.mobile.android.lib.home.navigation.HomeNavigation
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.feature.product.domain.analytics.ProductAnalyticsMapperImpl
import com.renmero.mobile.android.lib.subscription.domain.SubscriptionStatusProvider
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardMapper
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable
import com.renmero.mobile.android.lib.product.domain.price.DefaultPriceChecker
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.QuantityUpdater
import com.renmero.mobile.android.lib.product.domain.usecase.SelectionUpdater
import com.renmero.mobile.android.lib.product.ui.mapper.AvailabilityMapper
import com.renmero.mobile.android.lib.product.ui.mapper.LegalInfoMapper
import com.renmero.mobile.android.lib.product.ui.mapper.NamesSummaryMapper
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import java.io.IOException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.renmero.mobile.android.feature.product.details.data.productDetailsRepository
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardPresenterFactory

/**
 * The full-screen product page, started as its navigator starts it from an activity other than the main screen: when
 * it is the task's root, back goes home and closes it (the product page from the app, its add and similar products:
 * ProductDetailsJobTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ProductDetailsActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private fun start(app: HiltStandInApp, productId: String, navigated: MutableList<Any?> = mutableListOf()): ActivityController<ProductDetailsActivity> {
        app.injectors = listOf(ProductDetailsInjector::class.java)
        app.inject = {
            if (it is ProductDetailsActivity) {
                ProductDetailsActivityInjector.injectToolbar(it, unused())
                ProductDetailsActivityInjector.injectNavigator(it, fake<Navigator> { name, args -> if (name == "navigate") navigated += args!![0]; null })
                ProductDetailsActivityInjector.injectFlow(it, MutableStateFlow<Any?>(null))
            }
        }
        val intent = Intent(app, ProductDetailsActivity::class.java)
            .putExtra("productDetailsArgs", ProductDetailsArgs(productId, AnalyticsProductListData(null, 0)))
        return Robolectric.buildActivity(ProductDetailsActivity::class.java, intent).setup()
    }

    @Test
    fun asTheTaskRootBackGoesHomeAndCloses() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val navigated = mutableListOf<Any?>()
        app.viewModels = offlineProductDetailsViewModels(app)

        val controller = start(app, "rp1", navigated)
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        activity.onBackPressedDispatcher.onBackPressed()

        assertEquals(1, navigated.size)
        assertTrue(navigated[0] is HomeNavigation.FromActivity)
        assertTrue(activity.isFinishing)
    }
}

/**
 * The product page's view models as the app builds them, over [api] (offline unless given) with the app's own product
 * mappers (its card mapper included), [reviews] (offline unless given) and the image addresses [imageUrls] (none unless given).
 */
internal fun offlineProductDetailsViewModels(
    app: Application,
    api: ProductApi = fake { _, _ -> throw IOException("offline") },
    auth: AuthPreferences = unused(),
    addToBasket: BasketItemUseCase = unused(),
    basketLimit: AreSameItemsUseCase = unused(),
    navigator: ProductDetailsNavigator = unused(),
    basketStore: BasketStateStoreWithUpdates = BasketStateStoreWithUpdates(),
    carousel: ProductCarouselComposable = unused(),
    reviews: ReviewsService = fake { _, _ -> throw IOException("offline") },
    imageUrls: UrlBuilder = unused(),
): Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel> = productDetailsViewModels(
    app, api, auth, addToBasket, basketLimit, navigator, basketStore, carousel, reviews, imageUrls,
    productCardMapper(app), SaltNotificationManager(Dispatchers.Unconfined) { 0L },
)

/**
 * The same view models with the card mapper [cardMapper]; the page's product card is the app's ProductCardPresenter,
 * which shows its messages through [notifications].
 */
internal fun productDetailsViewModels(
    app: Application,
    api: ProductApi,
    auth: AuthPreferences,
    addToBasket: BasketItemUseCase,
    basketLimit: AreSameItemsUseCase,
    navigator: ProductDetailsNavigator,
    basketStore: BasketStateStoreWithUpdates,
    carousel: ProductCarouselComposable,
    reviews: ReviewsService,
    imageUrls: UrlBuilder,
    cardMapper: ProductViewMapper,
    notifications: SaltNotificationManager,
    carousels: ProductCarouselComposable.ProductCarouselFactory = fake { _, _ -> carousel },
    events: EventIdProvider = unused(),
    pageViews: PageViewTracker = FakePageViewTracker(),
): Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel> {
    val resources = app.resources
    val off = IsFeatureEnabledUseCase { false }
    val main = Dispatchers.Main.immediate
    val money = CurrencyFormatter(app, LocaleProvider { Locale.UK }, emptyMap<Any, Any>())
    val repository = productDetailsRepository(app, api)
    val stateMapper = ProductDetailsStateMapper(
        off, unused(), CertificationItemMapper(), PriceDescriptionMapper(resources), LegalInfoMapper(),
        NamesSummaryMapper(resources), AvailabilityMapper(), HorizontalBannerMapper(Random(0)), cardMapper, unused(),
        DefaultPriceChecker(off), resources, unused(), ProductDetailsItemMapper(unused()),
    )
    // The basket the page reads quantities from (none unless given); the config's quantity threshold is 0, as the app's ConfigReader gives.
    val basket = BasketUpdater(basketStore)
    val basketInfo = BasketItemProcessor(
        PromotionEnrichmentUseCase(basket, unused(), SelectionUpdater(), QuantityUpdater()), BasketQuantityEnricher(basket),
        BasketLimitReachedUseCase(unused(), unused(), fake<ConfigModel> { name, _ -> if (name == "getQuantityThreshold") 0 else null }),
    )
    // The app's product analytics mapper, for the page's product card and the page's own analytics (which send to [events]).
    val productAnalytics = ProductAnalyticsMapperImpl()
    val cards = productCardPresenterFactory(resources, addToBasket, auth, productAnalytics = productAnalytics)
    val subscription = fake<SubscriptionStatusProvider> { _, _ -> false }
    fun detailsViewModel(handle: SavedStateHandle): ViewModel = ProductDetailsViewModel(
        addToBasket, auth, ProductDetailsAnalytics(events, unused(), subscription, productAnalytics, unused(), unused(), unused(), unused()),
        repository, LoadBannersUseCase(unused()), unused(), unused(), off, pageViews, unused(), imageUrls, money, unused(),
        GetInstalmentsUseCase(unused(), off), resources, unused(), basketInfo, navigator, basketLimit,
        notifications, stateMapper, SectionsMapper(), unused(), unused(), handle, cards,
        carousels, ProductDetailsAnalyticsReporter(unused()), object : FlowUseCase { override fun invoke() = MutableStateFlow(true) },
    )
    return mapOf(
        ProductDetailsViewModel::class.java to ::detailsViewModel,
        ReviewsViewModel::class.java to { handle ->
            val reviewsRepository = ProductReviewsRepository(
                reviews, ReviewRequestMapper(), AppCoroutinesDispatchers(main, main, main),
                ReviewDtoMapper(), ReviewSummaryMapper(), off, ReviewImageProcessor(app, Json),
            )
            val formatter = DateTimeFormatter2(
                LocaleProvider { Locale.UK }, fake<DateAndTimePresentationFormat>(),
                fake<TimeProvider> { name, _ -> if (name == "systemZone") ZoneId.of("Europe/London") else null },
                object : AlternatePronunciationString.Factory {
                    override fun create(asWritten: String, asPronounced: CharSequence) = AlternatePronunciationString(asWritten, asPronounced)
                },
            )
            ReviewsViewModel(
                handle, FetchReviewsUseCase(reviewsRepository), LoadReviewSummaryUseCase(reviewsRepository), ReportReviewUseCase(reviewsRepository),
                ReviewsStateReducer(ProductReviewUiMapper(off, formatter), off), { UUID.randomUUID() },
            )
        },
    )
}
