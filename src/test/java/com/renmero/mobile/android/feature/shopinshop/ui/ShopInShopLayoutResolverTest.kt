package com.renmero.mobile.android.feature.shopinshop.ui

import android.app.Application
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentLayout
import com.renmero.mobile.android.core.common.ui.WindowSizeClassProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A lead-image section fits as many columns as the minimum view width allows (a zero width divided by zero). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopInShopLayoutResolverTest {

    @Test
    fun aLeadImageSectionFitsColumnsOfTheMinimumWidth() {
        val context = RuntimeEnvironment.getApplication()
        val resolver = ShopInShopLayoutResolver(context, WindowSizeClassProvider(context))

        // The default 320dp-wide screen holds two 160dp views.
        assertEquals(2, resolver.toLayoutId(ComponentLayout.LEAD_IMAGE))
    }
}
