package com.renmero.mobile.android.feature.product.details.data

import android.content.Context
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.ProductPriceMapper
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.common.formatter.CurrencyFormatter
import com.renmero.mobile.android.feature.product.data.mapper.CertificationMapper
import com.renmero.mobile.android.feature.product.data.mapper.LocalizedTextMapper
import com.renmero.mobile.android.feature.product.data.mapper.PriceTemplateFormatter
import com.renmero.mobile.android.feature.product.data.mapper.ProductCommonMapper
import com.renmero.mobile.android.feature.product.data.mapper.ProductItemMapper as ProductPromotionMapper
import com.renmero.mobile.android.feature.product.data.mapper.ProductMapper
import com.renmero.mobile.android.feature.product.data.mapper.ProductTagMapper
import com.renmero.mobile.android.feature.product.data.mapper.ShelfLifeMapper
import com.renmero.mobile.android.feature.product.data.network.ProductApi
import com.renmero.mobile.android.feature.product.details.data.network.mapper.ProductDetailsMapper
import com.renmero.mobile.android.feature.regulars.common.data.RegularsDtoMapper
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

/** The app's product promotion mapper as the program builds it, in pounds for the UK. */
internal fun productPromotionMapper(context: Context): ProductPromotionMapper =
    ProductPromotionMapper(ProductPriceMapper(poundsFormatter(context), context.resources))

/** The app's product mapper as the program builds it, in pounds for the UK, over [promotions] (the app's, unless given). */
internal fun productMapper(context: Context, promotions: ProductPromotionMapper = productPromotionMapper(context)): ProductMapper {
    val money = poundsFormatter(context)
    return ProductMapper(
        promotions, CertificationMapper(), RegularsDtoMapper(), LocalizedTextMapper(PriceTemplateFormatter(money)), ProductTagMapper(),
        ShelfLifeMapper(), ProductCommonMapper(), FlowUseCase { MutableStateFlow(false) },
    )
}

/**
 * The app's ProductDetailsRepository over [api], with the app's product mappers (in pounds for the UK, feature flags off),
 * its work on the main thread.
 */
internal fun productDetailsRepository(context: Context, api: ProductApi): ProductDetailsRepository {
    val main = Dispatchers.Main.immediate
    val promotions = productPromotionMapper(context)
    val products = productMapper(context, promotions)
    return ProductDetailsRepository(
        AppCoroutinesDispatchers(main, main, main), api, ProductDetailsMapper(products, promotions, IsFeatureEnabledUseCase { false }), products,
    )
}

private fun poundsFormatter(context: Context) = CurrencyFormatter(context, LocaleProvider { Locale.UK }, emptyMap<Any, Any>())
