/*
 * Renders one product card by handing its model, click and promotion callbacks, and action slots
 * to ProductCardContent, and wraps the caller's modifier with accessibility semantics and optional
 * impression tracking. The accessibility actions merge the button actions, the top-icon actions
 * and one action per promotion. Impressions are reported through the listener only when a
 * LocalImpressionFastState is provided and a pageViewId is present. Sponsored cards with a track
 * id use a longer, keyed visibility rule.
 */
package com.renmero.mobile.android.lib.product.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.renmero.mobile.android.core.common.domain.model.CheckoutWalkInfo
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.ui.utils.LocalImpressionFastState
import com.renmero.mobile.android.core.ui.utils.impressionFast
import com.renmero.mobile.android.lib.product.card.ui.controls.ProductCardActions
import com.renmero.mobile.android.lib.product.card.ui.controls.buildPromotionCustomActions
import com.renmero.mobile.android.lib.product.card.ui.controls.createControlsSection
import com.renmero.mobile.android.lib.product.card.ui.topicons.createTopIconsSection
import com.renmero.mobile.android.lib.product.ui.ProductListener
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel
import com.renmero.mobile.android.lib.product.ui.model.ProductDescriptions
import java.util.UUID

/**
 * The defaults rely on Kotlin evaluating parameters in order: analyticsData is built from the
 * earlier analytics arguments, and both sections then receive that analyticsData.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod", "LongParameterList")
@Composable
internal fun ProductCard(
    productIndex: Int,
    productUIModel: ProductUIModel,
    modifier: Modifier = Modifier,
    listener: ProductListener,
    analyticsProductList: AnalyticsProductList? = null,
    sourceLabel: String? = null,
    section: CheckoutWalkInfo? = null,
    isSelected: Boolean = false,
    trackingLabel: String? = null,
    gridCampaignId: String? = null,
    pageViewId: UUID?,
    analyticsData: AnalyticsProductListData = AnalyticsProductListData(analyticsProductList, productIndex, gridCampaignId),
    buttonsSection: ProductCardActions? =
        createControlsSection(productUIModel, productIndex, listener, analyticsData),
    topIconsSection: ProductCardActions? =
        createTopIconsSection(
            productUIModel = productUIModel,
            listener = listener,
            analyticsData = analyticsData,
        ),
) {
    val context = LocalContext.current
    // A caller may explicitly pass null for topIconsSection, so it is rebuilt here and actions is
    // never null.
    val actions =
        topIconsSection ?: createTopIconsSection(
            productUIModel = productUIModel,
            listener = listener,
            analyticsData = analyticsData,
        )
    // The remembered lambda stays the same instance across recompositions until one of its keys
    // changes. It feeds both the promotion accessibility actions and ProductCardContent.
    val trackPromoClick =
        remember(listener, productUIModel, productIndex, analyticsData) {
            { promotion: ItemPromotion ->
                listener.onProductPromoClicked(promotion, productUIModel.product, productIndex, analyticsData)
            }
        }
    // Order matters to screen readers: button actions come first, then top-icon actions, then
    // promotion actions. A null buttonsSection contributes nothing.
    val customActions =
        (buttonsSection?.customActions.orEmpty() + actions.customActions) +
            buildPromotionCustomActions(productUIModel, trackPromoClick)
    val localImpressionFastState = LocalImpressionFastState.current
    // The featured campaign's track id wins, and the product's placementTrackId is used only when
    // there is no campaign.
    val trackId = productUIModel.product.featuredProductCampaign?.trackId ?: productUIModel.product.placementTrackId
    // The sponsored path needs all three conditions: a sponsored campaign source, a non-blank
    // track id, and an impression state provider.
    val promoImpress =
        productUIModel.product.featuredProductCampaign?.source?.isSponsored == true &&
            !trackId.isNullOrBlank() &&
            localImpressionFastState != null
    // The keys cover every value the lambda reads, so a stale product or index is never reported.
    val reportEvent =
        remember(
            pageViewId,
            listener,
            productUIModel,
            productIndex,
            analyticsProductList,
            sourceLabel,
            section,
            isSelected,
            trackingLabel,
            analyticsData,
        ) {
            {
                // Without a page view id, visibility changes are observed but nothing is reported.
                if (pageViewId != null) {
                    listener.onProductImpression(
                        productUIModel.product,
                        productIndex,
                        analyticsProductList?.brandName,
                        analyticsProductList?.name,
                        sourceLabel,
                        section,
                        analyticsProductList?.analyticsItem,
                        isSelected,
                        trackingLabel,
                        analyticsData.gridCampaignId,
                    )
                }
            }
        }
    // There are three cases: sponsored tracking, plain tracking when a provider exists, and no
    // tracking otherwise.
    val impressionModifier =
        if (promoImpress) {
            // For product A1 with track id t9 at index 3, the key is fp_card_A1_t9_3. The card
            // must be at least half visible for 1000 ms.
            Modifier.impressionFast(
                key = "fp_card_${productUIModel.product.productId}" + "_${trackId}_$productIndex",
                durationMs = 1000L,
                threshold = 0.5f,
                onVisibilityChanged = { reportEvent() },
            )
        } else if (localImpressionFastState != null) {
            // This key depends only on the index, and duration and threshold keep the defaults of
            // impressionFast.
            Modifier.impressionFast(
                key = "product_card_item_key-$productIndex",
                onVisibilityChanged = { reportEvent() },
            )
        } else {
            Modifier
        }

    ProductCardContent(
        productUIModel,
        {
            // The final argument is always null for a plain card click.
            listener.onProductClicked(productUIModel.product, productIndex, analyticsData, null)
        },
        trackPromoClick,
        listener::onAlcoholAgeVerificationClicked,
        buttonsSection?.content,
        actions.content,
        modifier.semantics {
            // Blurred cards expose no description or custom actions, so their hidden content is
            // not read aloud.
            if (!productUIModel.shouldBlur) {
                this.contentDescription = ProductDescriptions.getContentDescription(productUIModel, context)
                // Each real() result is cast, and a value of another type throws
                // ClassCastException during composition.
                this.customActions = customActions.map { it.real() as CustomAccessibilityAction }
            }
            // This is set even for blurred cards, so test tags are still exposed as resource ids.
            this.testTagsAsResourceId = true
        }.then(impressionModifier),
    )
}
