/*
 * Shows the quick-add confirmation: the content fades in, then a sheet title with a close button,
 * the chosen slot with a collection or delivery icon, the total price with only the amount
 * emphasised, and a product card. Every value comes from ConfirmationViewState. The two helper
 * composables build the slot's accessibility text and the partly styled price string. Both helpers
 * call stringResource, so they can only run during composition.
 */
package com.renmero.mobile.android.feature.quickadd.ui.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.InlineIcon
import com.renmero.mobile.android.core.ui.InlineIconText
import com.renmero.mobile.android.core.ui.animateToVisible
import com.renmero.mobile.android.core.ui.rememberAlphaAnimatable
import com.renmero.mobile.android.core.ui.withAnimatedAlpha
import com.renmero.mobile.android.core.ui.productview.ProductView
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleIcon
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Displays confirmation screen when the user chose a product.
 *
 * @param viewState State used by logic parts of this screen
 * @param modifier Modifier of this screen
 * @param onBackClick Section close callback
 */
@Composable
fun QuickAddConfirmation(
    viewState: ConfirmationViewState,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit
) {
    // Opacity for the whole screen starts from whatever rememberAlphaAnimatable gives. Because
    // LaunchedEffect is keyed on the constant true, the fade runs once when the screen enters
    // composition and does not restart on recomposition.
    val fadeAlpha = rememberAlphaAnimatable()

    // Fade to visible
    LaunchedEffect(true) {
        fadeAlpha.animateToVisible()
    }

    // The tag on this root column and the tag on the product card give UI tests fixed handles to
    // find these nodes.
    Column(
        modifier = modifier.withAnimatedAlpha(fadeAlpha).testTag("confirmation_test_tag"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val titleIconTint = SaltTheme.colors.icon
        // The icon is keyed on the theme's tint, so a theme or colour change rebuilds it with the
        // new colour, while ordinary recompositions reuse the same instance.
        val titleIcon = remember(titleIconTint) {
            BottomSheetTitleIcon(DrawableIds.confirmationTitleIcon, titleIconTint)
        }
        BottomSheetTitle(
            onCloseClick = onBackClick,
            title = stringResource(ResourceIds.confirmationTitle),
            titleIcon = titleIcon,
            closeButtonDescription = stringResource(ResourceIds.closeContentDescription)
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(SaltTheme.colors.background)
                .padding(SaltTheme.spacing.padding),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.itemSpacing)
        ) {
            // Only CUSTOMER_COLLECTION picks the collection icon. Any other method, including
            // null, falls back to the delivery icon. The same split decides the content
            // description below.
            val slotIcon = remember(viewState.deliveryMethod) {
                if (viewState.deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION) {
                    InlineIcon(DrawableIds.collectionIcon)
                } else {
                    InlineIcon(DrawableIds.deliveryIcon)
                }
            }
            InlineIconText(
                text = viewState.slotText,
                contentDescription = getSelectedOrderContentDescription(viewState.slotText, viewState.deliveryMethod),
                style = SaltTheme.typography.emphasized,
                leadingIcon = slotIcon
            )

            // This icon has no key, so it is created once and kept for as long as this column
            // stays in composition.
            val totalPriceIcon = remember { InlineIcon(DrawableIds.totalPriceIcon) }
            InlineIconText(
                text = getTotalPriceText(viewState.totalPrice, SaltTheme.typography.emphasized),
                style = SaltTheme.typography.body,
                leadingIcon = totalPriceIcon
            )

            ProductView(
                item = viewState.productViewContent,
                modifier = Modifier.testTag("confirmation_product_card_tag"),
            )
        }
    }
}

/**
 * The slot text is placed into a localized sentence, and the sentence chosen depends on whether
 * the order is collected or delivered. A null delivery method gets the delivery wording.
 */
@Composable
fun getSelectedOrderContentDescription(slotText: String, deliveryMethod: DeliveryMethod?): String {
    return if (deliveryMethod == DeliveryMethod.CUSTOMER_COLLECTION) {
        stringResource(ResourceIds.collectionSlotContentDescription, slotText)
    } else {
        stringResource(ResourceIds.deliverySlotContentDescription, slotText)
    }
}

/**
 * The localized sentence is built with the price inserted, and the price's position in it is found
 * again. Only that span gets the emphasised font size, weight and family, while the rest keeps the
 * caller's body style.
 */
@Composable
fun getTotalPriceText(totalPrice: String, textStyle: TextStyle): AnnotatedString {
    val content = stringResource(ResourceIds.totalPriceText, totalPrice)

    // The span runs from the first match of the price to start plus its length. For example, if
    // the sentence were "Total 12.50" and the price "12.50", then start is 6 and end is 11.
    val startIndex = remember(content, totalPrice) { content.indexOf(totalPrice) }
    val endIndex = remember(content, totalPrice) { startIndex + totalPrice.length }

    // Styles only the price part of the formatted text
    return remember(content, totalPrice, textStyle) {
        // Only font size, weight and family are copied from the emphasised style. Colour and other
        // attributes still come from the style passed to InlineIconText.
        AnnotatedString(
            content,
            listOf(
                AnnotatedString.Range(
                    SpanStyle(
                        fontSize = textStyle.fontSize,
                        fontWeight = textStyle.fontWeight,
                        fontFamily = textStyle.fontFamily
                    ),
                    startIndex,
                    endIndex
                )
            )
        )
    }
}
