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
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.product.card.ui.mapper.PriceDescriptionMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.ProductPriceMapper
import com.renmero.mobile.android.feature.basket.data.datasource.local.BasketStateStoreWithUpdates
import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketItemProcessor
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketLimitReachedUseCase
import com.renmero.mobile.android.feature.basket.domain.usecase.BasketQuantityEnricher
import com.renmero.mobile.android.feature.basket.domain.usecase.PromotionEnrichmentUseCase
import com.renmero.mobile.android.feature.common.formatter.CurrencyFormatter
import com.renmero.mobile.android.lib.common.network.UrlBuilder
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.feature.product.data.mapper.CertificationMapper
import com.renmero.mobile.android.feature.product.data.mapper.LocalizedTextMapper
import com.renmero.mobile.android.feature.product.data.mapper.PriceTemplateFormatter
import com.renmero.mobile.android.feature.product.data.mapper.ProductCommonMapper
import com.renmero.mobile.android.feature.product.data.mapper.ProductMapper
import com.renmero.mobile.android.feature.product.data.mapper.ProductTagMapper
import com.renmero.mobile.android.feature.product.data.mapper.ShelfLifeMapper
import com.renmero.mobile.android.feature.product.data.mapper.ProductItemMapper as ProductPromotionMapper
import com.renmero.mobile.android.feature.product.data.network.ProductApi
import com.renmero.mobile.android.feature.regulars.common.data.RegularsDtoMapper
import com.renmero.mobile.android.feature.product.details.data.ProductDetailsRepository
import com.renmero.mobile.android.feature.product.details.data.network.mapper.ProductDetailsMapper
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
import com.renmero.mobile.android.lib.product.card.ProductCardContract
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The full-screen product page, started as the app starts it: when it is the task's root, back goes home and closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ProductDetailsActivityTest {

    @Test
    fun asTheTaskRootBackGoesHomeAndCloses() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val navigated = mutableListOf<Any?>()
        app.viewModels = offlineProductDetailsViewModels(app)
        app.injectors = listOf(ProductDetailsInjector::class.java)
        app.inject = {
            if (it is ProductDetailsActivity) {
                ProductDetailsActivityInjector.injectToolbar(it, unused())
                ProductDetailsActivityInjector.injectNavigator(it, fake<Navigator> { name, args -> if (name == "navigate") navigated += args!![0]; null })
                ProductDetailsActivityInjector.injectFlow(it, MutableStateFlow<Any?>(null))
            }
        }
        val intent = Intent(app, ProductDetailsActivity::class.java)
            .putExtra("productDetailsArgs", ProductDetailsArgs("rp1", AnalyticsProductListData(null, 0)))

        val controller = Robolectric.buildActivity(ProductDetailsActivity::class.java, intent).setup()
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
 * mappers, [reviews] (offline unless given) and the image addresses [imageUrls] (none unless given).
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
): Map<Class<out ViewModel>, (SavedStateHandle) -> ViewModel> {
    val resources = app.resources
    val off = IsFeatureEnabledUseCase { false }
    val main = Dispatchers.Main.immediate
    val money = CurrencyFormatter(app, LocaleProvider { Locale.UK }, emptyMap<Any, Any>())
    val promotions = ProductPromotionMapper(ProductPriceMapper(money, resources))
    val products = ProductMapper(
        promotions, CertificationMapper(), RegularsDtoMapper(), LocalizedTextMapper(PriceTemplateFormatter(money)), ProductTagMapper(),
        ShelfLifeMapper(), ProductCommonMapper(), FlowUseCase { MutableStateFlow(false) },
    )
    val repository = ProductDetailsRepository(AppCoroutinesDispatchers(main, main, main), api, ProductDetailsMapper(products, promotions, off), products)
    val stateMapper = ProductDetailsStateMapper(
        off, unused(), CertificationItemMapper(), PriceDescriptionMapper(resources), LegalInfoMapper(),
        NamesSummaryMapper(resources), AvailabilityMapper(), HorizontalBannerMapper(Random(0)), unused(), unused(),
        DefaultPriceChecker(off), resources, unused(), ProductDetailsItemMapper(unused()),
    )
    // The basket the page reads quantities from (none unless given); the config's quantity threshold is 0, as the app's ConfigReader gives.
    val basket = BasketUpdater(basketStore)
    val basketInfo = BasketItemProcessor(
        PromotionEnrichmentUseCase(basket, unused(), SelectionUpdater(), QuantityUpdater()), BasketQuantityEnricher(basket),
        BasketLimitReachedUseCase(unused(), unused(), fake<ConfigModel> { name, _ -> if (name == "getQuantityThreshold") 0 else null }),
    )
    // No card action ever comes; nothing else of the card is used while the product is not loaded.
    val card = fake<ProductCardContract> { name, _ -> if (name == "getItemsFlow") MutableStateFlow(EventState<Any>(null)) else null }
    fun detailsViewModel(handle: SavedStateHandle): ViewModel = ProductDetailsViewModel(
        addToBasket, auth, ProductDetailsAnalytics(unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused()),
        repository, LoadBannersUseCase(unused()), unused(), unused(), off, FakePageViewTracker(), unused(), imageUrls, money, unused(),
        GetInstalmentsUseCase(unused(), off), resources, unused(), basketInfo, navigator, basketLimit,
        SaltNotificationManager(Dispatchers.Unconfined) { 0L }, stateMapper, SectionsMapper(), unused(), unused(), handle,
        fake<ProductCardContract.ProductCardFactory> { _, _ -> card },
        fake<ProductCarouselComposable.ProductCarouselFactory> { _, _ -> carousel }, ProductDetailsAnalyticsReporter(unused()), object : FlowUseCase { override fun invoke() = MutableStateFlow(true) },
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
