package com.renmero.mobile.android.feature.product.card.ui.mapper

import android.content.Context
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
import com.renmero.mobile.android.feature.product.details.ui.mapper.ProductLabelMapper
import com.renmero.mobile.android.lib.product.domain.model.Product
import com.renmero.mobile.android.lib.product.domain.price.DefaultPriceChecker
import com.renmero.mobile.android.lib.product.domain.usecase.FlowSupplier
import com.renmero.mobile.android.lib.product.ui.mapper.AvailabilityMapper
import com.renmero.mobile.android.lib.product.ui.mapper.LegalInfoMapper
import com.renmero.mobile.android.lib.product.ui.mapper.NamesSummaryMapper
import com.renmero.mobile.android.lib.product.ui.mapper.ProductPriceMapper
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.testing.fake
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
