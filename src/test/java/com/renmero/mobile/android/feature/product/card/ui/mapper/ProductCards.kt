package com.renmero.mobile.android.feature.product.card.ui.mapper

import com.renmero.mobile.core.basket.domain.usecase.ItemPriceSource
import android.content.Context
import android.content.res.Resources
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormat
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.common.formatter.CurrencyFormatter
import com.renmero.mobile.android.feature.common.network.ImageUrlBuilder
import com.renmero.mobile.android.feature.preferences.AuthTokenPreferences
import com.renmero.mobile.android.feature.product.card.ProductCardPresenterFactory
import com.renmero.mobile.android.feature.product.carousel.ProductCarouselFactoryImpl
import com.renmero.mobile.android.feature.product.details.ui.mapper.ProductLabelMapper
import com.renmero.mobile.android.lib.product.domain.analytics.ProductAnalyticsMapper
import com.renmero.mobile.android.lib.product.domain.model.Product
import com.renmero.mobile.android.lib.product.domain.price.DefaultPriceChecker
import com.renmero.mobile.android.lib.product.domain.usecase.FlowSupplier
import com.renmero.mobile.android.lib.product.ui.mapper.AvailabilityMapper
import com.renmero.mobile.android.lib.product.ui.mapper.LegalInfoMapper
import com.renmero.mobile.android.lib.product.ui.mapper.NamesSummaryMapper
import com.renmero.mobile.android.lib.product.ui.mapper.ProductPriceMapper
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilderImpl
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper
import com.renmero.mobile.android.lib.quickadd.domain.analytics.QuickAddPageViewReporter
import com.renmero.mobile.android.lib.quickadd.domain.mapper.QuickAddProductMapper
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.unused
import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase
import java.util.UUID
import java.time.ZoneId
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's product card mapper as the program builds it, in pounds for the UK: the card configuration [config] gives
 * (none fetched yet unless given, so the card's defaults), feature flags off, quick add as [quickAdd] says (off unless
 * given), a signed-out shopper (nothing stored).
 */
fun productCardMapper(
    context: Context,
    quickAdd: IsQuickAddEnabled = IsQuickAddEnabled { false },
    config: FlowSupplier = FlowSupplier { MutableStateFlow<Product?>(null) },
): ProductCardMapper2 {
    val money = CurrencyFormatter(context, LocaleProvider { Locale.UK }, emptyMap<Any, Any>())
    val flags = IsFeatureEnabledUseCase { false }
    val time = fake<TimeProvider> { name, _ -> if (name == "systemZone") ZoneId.of("Europe/London") else null }
    val dates = DateTimeFormatter2({ Locale.UK }, fake<DateAndTimePresentationFormat>(), time, object : AlternatePronunciationString.Factory {
        override fun create(asWritten: String, asPronounced: CharSequence) = AlternatePronunciationString(asWritten, asPronounced)
    })
    return ProductCardMapper2(
        context, dates, flags, LegalInfoMapper(), NamesSummaryMapper(context.resources), AvailabilityMapper(),
        AuthTokenPreferences(PreferenceStore(context, "card-auth"), PreferenceStore(context, "card-session")), config, quickAdd,
        ProductCardStateMapper(
            money, config, flags, ProductLabelMapper(money, flags), PriceDescriptionMapper(context.resources), DefaultPriceChecker(flags),
            context.resources,
        ),
        ProductPriceMapper(context.resources, money),
        ProductCardMapperImpl(context, ImageUrlBuilder { "https://shop/$it" }),
    )
}

/**
 * The app's product card presenters as the program builds them: for a signed-in shopper (unless [auth] is given), adding
 * through [addToBasket], navigating through [navigators] (none unless given), reporting through [productAnalytics], pricing through [prices]; the
 * collaborators a card test does not reach are unused.
 */
internal fun productCardPresenterFactory(
    resources: Resources,
    addToBasket: BasketItemUseCase = unused(),
    auth: AuthPreferences = fake { name, _ -> name == "isLoggedIn" },
    navigators: NavigatorRegistry = NavigatorRegistry(emptyMap()),
    productAnalytics: ProductAnalyticsMapper = unused(),
    prices: ItemPriceSource = unused(),
): ProductCardPresenterFactory = ProductCardPresenterFactory(
    auth, EventIdProvider { UUID.randomUUID() }, unused(), navigators, unused(), unused(), resources, unused(),
    addToBasket, prices, QuickAddPageViewReporter(fake()), QuickAddProductMapper(), unused(), productAnalytics, unused(),
)

/** The app's product grid builder, its cards drawn by [cardMapper] and its carousels by the app's carousel factory over it. */
internal fun productGridBuilder(cardMapper: ProductViewMapper): ProductGridBuilderImpl = ProductGridBuilderImpl(cardMapper, ProductCarouselFactoryImpl(cardMapper))
