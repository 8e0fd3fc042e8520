/*
 * Shows product details in a Hilt-injected fragment rendered with Compose. newInstance packs
 * ProductDetailsArgs, the product id and the optional title into the fragment arguments under
 * fixed string keys. onCreateView composes the app theme and measures the available space. It then
 * overrides LocalWindowType for short containers before rendering ProductDetailsBottomSheetScreen
 * with dismiss as the back action and a lazy supplier of the host activity.
 */
package com.renmero.mobile.android.feature.product.details.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.common.domain.model.PromotedCampaign
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.lib.product.ui.model.ButtonModel
import com.renmero.mobile.android.lib.product.ui.model.ProductDetailsScreenConfiguration
import com.renmero.mobile.android.lib.product.ui.model.ProductPlacement
import com.renmero.mobile.android.salt.theme.LocalWindowType
import com.renmero.mobile.android.salt.theme.SpacingScale
import com.renmero.mobile.android.salt.theme.WindowType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
public class ProductDetailsBottomSheetFragment : Hilt_ProductDetailsBottomSheetFragment() {

    /**
     * content {} from fragment-compose builds a ComposeView whose composition follows the
     * fragment's view lifecycle.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView = content {
        BottomSheetContent()
    }

    @Composable
    private fun BottomSheetContent() {
        OspThemeContent {
            ThemedContent()
        }
    }

    @Composable
    private fun ThemedContent() {
        // Captured before the override below, so the fallback is the window type of the enclosing
        // composition.
        val widthType = LocalWindowType.current
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
        ) {
            AdaptiveContent(
                widthType = widthType,
                constraintsScope = this,
            )
        }
    }

    @Composable
    private fun AdaptiveContent(
        widthType: WindowType,
        constraintsScope: BoxWithConstraintsScope,
    ) = with(constraintsScope) {
        // Keyed on the box size, so it is recomputed only when that size changes. For example, a
        // maxHeight of 540.dp yields Compact spacing whatever the width type, while 700.dp keeps
        // the outer value.
        val bottomSheetTheme = remember(maxHeight, maxWidth) {
            // Containers lower than 600dp get the compact window type.
            if (maxHeight < 600.dp) {
                WindowType(SpacingScale.Compact)
            } else {
                widthType
            }
        }

        // Everything under SheetContent reads this sheet-specific window type instead of the
        // enclosing one.
        CompositionLocalProvider(
            LocalWindowType provides bottomSheetTheme,
        ) {
            SheetContent()
        }
    }

    @Composable
    private fun SheetContent() {
        // remember(this) keeps the same callback instances across recompositions for this
        // fragment, so the screen does not receive new lambdas each time.
        ProductDetailsBottomSheetScreen(
            modifier = Modifier.fillMaxSize(),
            onBackClick = remember(this) { ::dismiss },
            requireActivity = remember(this) { { requireAppCompatActivity() } },
        )
    }

    /**
     * Only runs when the screen invokes the supplier. It throws IllegalStateException if the
     * fragment is detached and ClassCastException if the host is not an AppCompatActivity.
     */
    private fun requireAppCompatActivity(): AppCompatActivity = requireActivity() as AppCompatActivity

    public companion object {
        /**
         * trackPageViewEvent has no default, so every caller must choose it. productId is stored
         * separately from retailerProductId.
         */
        public fun newInstance(
            title: String?,
            productId: String,
            retailerProductId: String,
            analyticsData: AnalyticsProductListData,
            groupContribution: Double = 0.0,
            isFeatured: Boolean = false,
            isAvailable: Boolean = true,
            promotedCampaign: PromotedCampaign? = null,
            index: Int? = null,
            productDetailsScreenConfiguration: ProductDetailsScreenConfiguration? = null,
            trackPageViewEvent: Boolean,
        ): ProductDetailsBottomSheetFragment = ProductDetailsBottomSheetFragment().apply {
            // The args are stored through ProductDetailsArgs' own Parcelable implementation, next
            // to plain strings for the id and the possibly null title.
            arguments = bundleOf(
                "productDetailsArgs" to
                    ProductDetailsArgs(
                        retailerProductId = retailerProductId,
                        analyticsData = analyticsData,
                        groupContribution = groupContribution,
                        isFeatured = isFeatured,
                        isAvailable = isAvailable,
                        promotedCampaign = promotedCampaign,
                        index = index,
                        productDetailsScreenConfiguration = productDetailsScreenConfiguration
                            ?.takeIf { it.actionButtonConfiguration is ButtonModel.CustomButtonModel }
                            ?.run {
                                // Reached only when the action button is a CustomButtonModel, and
                                // adds BOTTOM_BAR to the enabled sections. Otherwise takeIf gives
                                // null and the elvis passes the original configuration through
                                // unchanged, null included.
                                copy(
                                    enabledScreenSections = enabledScreenSections + ProductPlacement.BOTTOM_BAR,
                                )
                            }
                            ?: productDetailsScreenConfiguration,
                        trackPageViewEvent = trackPageViewEvent,
                    ),
                "product_id_key" to productId,
                "bottom_sheet_title_key" to title,
            )
        }
    }
}
