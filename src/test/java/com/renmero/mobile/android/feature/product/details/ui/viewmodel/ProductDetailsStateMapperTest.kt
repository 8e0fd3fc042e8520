/*
 * Builds ProductDetailsStateMapper from real mappers over the app's resources and switched-off
 * proxies for its other dependencies. It then checks filterUnavailable and updateProductOffer.
 */
package com.renmero.mobile.android.feature.product.details.ui.viewmodel

import android.app.Application
import com.renmero.mobile.android.core.common.domain.model.product.InfoSource
import com.renmero.mobile.android.feature.product.card.ui.mapper.PriceDescriptionMapper
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsUiConfiguration
import com.renmero.mobile.android.feature.product.details.ui.data.ProductDetailsViewState
import com.renmero.mobile.android.feature.product.details.ui.mapper.ProductDetailsItemMapper
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerMapper
import com.renmero.mobile.android.lib.product.domain.price.DefaultPriceChecker
import com.renmero.mobile.android.lib.product.ui.mapper.AvailabilityMapper
import com.renmero.mobile.android.lib.product.ui.mapper.LegalInfoMapper
import com.renmero.mobile.android.lib.product.ui.mapper.NamesSummaryMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDetailsStateMapperTest {

    /**
     * A dynamic proxy of interface T whose methods return false when their return type is
     * primitive boolean and null for anything else.
     */
    private inline fun <reified T> off(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.returnType == java.lang.Boolean.TYPE) false else null
        } as T

    /**
     * Random(0) gives the banner mapper a fixed seed, and each off() proxy takes its type from the
     * constructor parameter it fills.
     */
    private fun mapper(): ProductDetailsStateMapper {
        val resources = RuntimeEnvironment.getApplication().resources
        return ProductDetailsStateMapper(
            off(), off(), CertificationItemMapper(), PriceDescriptionMapper(resources), LegalInfoMapper(),
            NamesSummaryMapper(resources), AvailabilityMapper(), HorizontalBannerMapper(Random(0)), off(), off(),
            DefaultPriceChecker(off()), resources, off(), ProductDetailsItemMapper(off()),
        )
    }

    @Test
    fun manualInfoSourceIsHiddenOnlyWhileFiltering() {
        // A manual info source is dropped while filtering and kept as it is otherwise.
        assertNull(mapper().filterUnavailable(InfoSource.Manual, isFiltered = true))
        assertEquals(InfoSource.Manual, mapper().filterUnavailable(InfoSource.Manual, isFiltered = false))
    }

    @Test
    fun anOfferWithoutLoadedDetailsLeavesTheStateAsItWas() {
        val state = ProductDetailsViewState()
        // With no offer on an empty state, the same instance comes back rather than an equal copy,
        // which assertSame checks.
        assertSame(state, mapper().updateProductOffer(state, null, ProductDetailsUiConfiguration()))
    }
}
