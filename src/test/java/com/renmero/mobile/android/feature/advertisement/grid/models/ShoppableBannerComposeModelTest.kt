/*
 * Checks that ShoppableBannerComposeModel.withBannerContent adds the banner's padding and image to
 * a product carousel and returns any other grid content unchanged.
 */
package com.renmero.mobile.android.feature.advertisement.grid.models

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.h3
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.core.grid.model.GridContent
import com.renmero.mobile.android.lib.product.grid.content.ProductCarouselContent
import com.renmero.mobile.android.lib.product.ui.ProductListener
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ShoppableBannerComposeModelTest {

    /**
     * Any call to this listener throws, so the test passes only if withBannerContent never calls
     * it.
     */
    private val listener = Proxy.newProxyInstance(
        ProductListener::class.java.classLoader, arrayOf(ProductListener::class.java),
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as ProductListener

    @Test
    fun onlyACarouselSlotTakesTheBannerPaddingAndImage() {
        val model = ShoppableBannerComposeModel(null, null)
        // The image is a plain lambda typed as Function2 so that it can be compared by identity
        // below.
        val image: Function2<Any?, Any?, Unit> = { _, _ -> }
        val padding = h3.of(PaddingValues(horizontal = 8.dp))
        val carousel = ProductCarouselContent("title", emptyList(), null, listener)
        // A minimal non-carousel content item with only a key and empty padding.
        val other = object : GridContent {
            override val key: String = "other"

            @Composable
            override fun getComponentPadding(): PaddingValues = PaddingValues()
        }

        // The carousel result keeps its title and callbacks and takes the given padding and image
        // as its start decoration.
        val result = model.withBannerContent(carousel, image, padding) as ProductCarouselContent

        assertEquals("title", result.title)
        assertSame(listener, result.productCallbacks)
        assertSame(padding, result.contentPadding)
        assertSame(image, result.startDecoration)
        // Non-carousel content comes back as the same instance.
        assertSame(other, model.withBannerContent(other, image, padding))
    }
}
