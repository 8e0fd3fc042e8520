/*
 * Shows a confirmation panel after a bulk quick-add: a header with a close action, a subtitle,
 * then a scrolling surface listing the chosen slot, the total price and each product. The whole
 * panel fades in once, when it first enters composition. All data comes from
 * BulkQuickAddConfirmationViewState. The private String extensions turn its slot text into a
 * screen-reader description that depends on the delivery method. They also turn its price text
 * into annotated text where only the price portion takes the emphasis style. onClick is wired to
 * the header's close button.
 */
package com.renmero.mobile.android.feature.quickadd.ui.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.ui.InlineIcon
import com.renmero.mobile.android.core.ui.InlineIconText
import com.renmero.mobile.android.core.ui.animateToVisible
import com.renmero.mobile.android.core.ui.rememberAlphaAnimatable
import com.renmero.mobile.android.core.ui.withAnimatedAlpha
import com.renmero.mobile.android.core.ui.productview.ProductItem
import com.renmero.mobile.android.core.ui.productview.ProductView
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleIcon
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
internal fun BulkQuickAddConfirmation(
    modifier: Modifier = Modifier,
    viewState: BulkQuickAddConfirmationViewState,
    onClick: () -> Unit,
) {
    val animatable = rememberAlphaAnimatable()

    // A constant key means the fade runs once on entry and is not restarted by recomposition.
    LaunchedEffect(true) {
        animatable.animateToVisible()
    }

    Column(
        modifier = modifier
            .withAnimatedAlpha(animatable)
            .testTag("bqa_confirmation_test_tag"),
    ) {
        val bubbleTint = SaltTheme.colors.iconTint
        // Rebuilt only when the theme's icon tint changes.
        val titleIcon = remember(bubbleTint) {
            BottomSheetTitleIcon(
                DrawableIds.popped_bubble_24dp,
                bubbleTint,
            )
        }
        BottomSheetTitle(
            title = stringResource(ResourceIds.bulk_quick_add_confirmation_title),
            onCloseClick = onClick,
            titleIcon = titleIcon,
        )
        Text(text = stringResource(ResourceIds.bulk_quick_add_confirmation_subtitle), style = SaltTheme.typography.body)
        // Only this inner column scrolls, so the header and subtitle stay in place while the slot,
        // price and products scroll.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(SaltTheme.colors.surface)
                .padding(SaltTheme.spacing.contentPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.itemSpacing),
        ) {
            InlineIconText(
                text = viewState.slotText,
                leadingIcon = remember(viewState.deliveryMethod) {
                    if (viewState.deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION) {
                        InlineIcon(DrawableIds.ic_collect)
                    } else {
                        InlineIcon(DrawableIds.ic_cart_delivery)
                    }
                },
                modifier = Modifier.padding(top = SaltTheme.spacing.textSpacing),
                contentDescription = viewState.slotText.getSelectedOrderContentDescription(viewState.deliveryMethod),
                style = SaltTheme.typography.bodyEmphasis,
            )
            InlineIconText(
                text = viewState.priceText.getTotalPriceText(SaltTheme.typography.bodyEmphasis),
                leadingIcon = remember { InlineIcon(DrawableIds.ic_price_tag) },
                style = SaltTheme.typography.body,
            )
            Column(
                modifier = Modifier.semantics { },
                verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.itemSpacing),
            ) {
                // A null or empty list renders no product rows.
                viewState.products?.forEach { item ->
                    ProductView(item = item)
                }
            }
        }
    }
}

private val sampleProducts = listOf(
    ProductItem(title = "2x  Coke", imageUrl = "https://images.example/v2/images/f2397cce-cf7e-4368-892e-c62d1bea7a33?format=jpg&width=79&height=79"),
    ProductItem(title = "1x Diet Coke", imageUrl = "https://images.example/v2/images/f2397cce-cf7e-4368-892e-c62d1bea7a33?format=jpg&width=79&height=79"),
)

/**
 * Passes the receiver slot text as the format argument; a null method falls through to the
 * delivery wording.
 */
@Composable
private fun String.getSelectedOrderContentDescription(
    deliveryMethod: DeliveryMethod?
): String = if (deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION) {
    stringResource(ResourceIds.selected_collection_slot_description, this)
} else {
    stringResource(ResourceIds.selected_delivery_slot_description, this)
}

/**
 * Formats the total_price resource with the receiver as argument, then finds the price inside the
 * result and spans it. For example, if the formatted text were "Total 9.99" with price "9.99", the
 * start would be 6 and the end 10, an end-exclusive range covering just the price.
 */
@Composable
private fun String.getTotalPriceText(style: TextStyle): AnnotatedString {
    val priceValue = this
    val text = stringResource(id = ResourceIds.total_price, this)
    // Keyed on text and price, so the search reruns only when either changes.
    val priceStartIndex = remember(text, priceValue) { text.indexOf(priceValue) }
    val priceEndIndex = remember(text, priceValue) { priceValue.length + priceStartIndex }
    // Only font size, weight and family are copied from the style; colour and other attributes
    // come from the Text's base style.
    return remember(text, priceValue, style) {
        AnnotatedString(
            text = text,
            spanStyles = listOf(
                AnnotatedString.Range(
                    SpanStyle(
                        fontSize = style.fontSize,
                        fontWeight = style.fontWeight,
                        fontFamily = style.fontFamily,
                    ),
                    priceStartIndex,
                    priceEndIndex,
                ),
            ),
        )
    }
}
