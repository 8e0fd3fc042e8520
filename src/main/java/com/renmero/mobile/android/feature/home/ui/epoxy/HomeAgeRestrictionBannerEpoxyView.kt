package com.renmero.mobile.android.feature.home.ui.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.platform.AbstractComposeView
import com.airbnb.epoxy.ModelView
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.home.ui.compose.HomeAgeRestrictionBannerKt

/**
 * Epoxy generates HomeAgeRestrictionBannerEpoxyViewModel_ from this view: the home age restriction
 * banner as a row. It has no props; it draws the compose HomeAgeRestrictionBanner.
 */
@ModelView
class HomeAgeRestrictionBannerEpoxyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    @Composable
    override fun Content() {
        OspThemeContent {
            // Default bit 1 leaves the modifier to the banner (Modifier).
            HomeAgeRestrictionBannerKt.`HomeAgeRestrictionBannerImpl$3e_home_release`(null, r.of(currentComposer), 0, 1)
        }
    }
}
