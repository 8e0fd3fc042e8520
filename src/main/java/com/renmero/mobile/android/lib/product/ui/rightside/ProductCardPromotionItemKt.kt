/*
 * Renders one promotion row on a product card, choosing between a progress-stepper layout and a
 * plain text layout from the item's presentation mode. ProductCardPromotionItem builds the shared
 * click and semantics modifier and picks the layout. Each layout holds its own expand state for
 * the long description, and both end with an optional equivalent-price line. The smaller
 * composables supply the pieces: the leading icon, either as a standalone Icon or as inline text
 * content, the Lottie-tinted stepper and the price text.
 */
@file:JvmName("ProductCardPromotionItemKt")

package com.renmero.mobile.android.lib.product.ui.rightside

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.EquivalentPrice
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion
import com.renmero.mobile.android.core.ui.salt.legacy.progressstepper.ProgressStepper
import com.renmero.mobile.android.lib.product.domain.model.FontSize
import com.renmero.mobile.android.lib.product.ui.composables.ExpandableText
import com.renmero.mobile.android.lib.product.ui.composables.helpers.promotionTextStyle
import com.renmero.mobile.android.lib.product.ui.composables.promotionTextColor
import com.renmero.mobile.android.lib.product.ui.model.ProductPromotionItemUIModel
import com.renmero.mobile.android.lib.product.ui.model.PromotionPresentationMode
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Dispatches to the stepper or the regular layout and passes the same modifier to either. Clicks
 * report the whole ItemPromotion rather than the UI model.
 */
@Composable
internal fun ProductCardPromotionItem(
    item: ProductPromotionItemUIModel,
    onClick: (ItemPromotion) -> Unit,
    index: Int,
    equivalentPriceVisible: Boolean = false,
    equivalentPriceType: FontSize? = null,
) {
    val style = item.presentationMode

    // Built once here so both layouts share the same click target, and the row is hidden from
    // accessibility semantics.
    val modifier = Modifier
        .clickable { onClick(item.promotion) }
        .semantics { hideFromAccessibility() }

    when {
        // A Progression mode with zero steps has nothing to draw in the stepper, so it falls
        // through to the regular text layout.
        style is PromotionPresentationMode.Progression && style.numberOfSteps != 0 -> MissedPromotionItem(
            item = item,
            spinnerStyle = style,
            onClick = onClick,
            index = index,
            modifier = modifier,
            equivalentPriceVisible = equivalentPriceVisible,
            equivalentPriceType = equivalentPriceType,
        )

        else -> RegularPromotionItem(
            item = item,
            style = style,
            index = index,
            modifier = modifier,
            equivalentPriceVisible = equivalentPriceVisible,
            equivalentPriceType = equivalentPriceType,
        )
    }
}

/**
 * Shows either the collapsed expandable view or the full description as annotated text, then the
 * equivalent price.
 */
@Composable
internal fun RegularPromotionItem(
    item: ProductPromotionItemUIModel,
    style: PromotionPresentationMode,
    index: Int,
    modifier: Modifier = Modifier,
    equivalentPriceVisible: Boolean = false,
    equivalentPriceType: FontSize? = null,
) {
    val textColor = promotionTextColor(item.promotion)
    val equivalentPrice = item.promotion.equivalentPrice
    val more = item.promotion.longDescription
    // Keyed on the long description, so a new description resets the row to collapsed.
    var showFullPromotion by remember(more) { mutableStateOf(false) }
    // True while a non-blank long description exists and the user has not expanded it yet, which
    // selects the ExpandableText branch.
    val isFullTextShown = !more.isNullOrBlank() && !showFullPromotion
    // In the collapsed branch only a Promotional icon is drawn, so only that case counts as having
    // a leading icon. Otherwise any icon on the style counts. The flag also shifts the equivalent
    // price to the right.
    val isLeadingIcons = if (isFullTextShown) (style == PromotionPresentationMode.Promotional && style.icon != null) else style.icon != null

    // The Promotional mode tints its icon with the theme highlight, while other modes reuse the
    // promotion's text colour.
    val bulletColor = if (style == PromotionPresentationMode.Promotional) {
        SaltTheme.colors.highlight
    } else {
        textColor
    }

    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(SaltTheme.dimens.tinyGap),
    ) {
        Column {
            if (isFullTextShown) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(SaltTheme.dimens.tinyGap),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (style == PromotionPresentationMode.Promotional) {
                        val icon = style.icon
                        if (icon != null) {
                            PromotionLeadingIcon(
                                iconRes = icon,
                                tint = bulletColor,
                            )
                        }
                    }
                    // The callback flips local state, which switches this composable to the
                    // full-text branch on the next recomposition.
                    ExpandableText(
                        more.orEmpty(),
                        item.description,
                        promotionTextStyle(item.fontSize),
                        { showFullPromotion = true },
                    )
                }
            } else {
                // In this branch isLeadingIcons equals style.icon != null, so whenever the
                // placeholders below are appended, this content is non-null and the keys resolve.
                val iconContent = style.icon?.let { getInlineIcon(it, bulletColor) }
                // A blank placeholder with a width of tinyGap taken in sp and a height of zero,
                // used only as horizontal space between the icon and the text.
                val textSpace = InlineTextContent(
                    Placeholder(SaltTheme.dimens.tinyGap.value.sp, 0.sp, PlaceholderVerticalAlign.Center),
                ) {}
                // The ids appended here must match the keys in the inlineContent map below, or the
                // placeholders render empty.
                val text = buildAnnotatedString {
                    if (isLeadingIcons) {
                        appendInlineContent("leadingIcon")
                        appendInlineContent("leadingIconSpace")
                    }
                    append(item.description)
                }
                val textStyle = promotionTextStyle(item.fontSize)
                val inlineContent = if (iconContent != null) {
                    mapOf("leadingIcon" to iconContent, "leadingIconSpace" to textSpace)
                } else {
                    null
                }

                // The index argument is used directly as the maximum line count, and any overflow
                // is ellipsized.
                Text(
                    text = text,
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = index,
                    inlineContent = inlineContent ?: emptyMap(),
                    style = textStyle,
                )
            }
            // The price line appears only when the promotion has an equivalent price and the
            // caller asked for it. The caller's font size wins over the item's own.
            if (equivalentPrice != null) {
                if (equivalentPriceVisible) {
                    PromotionEquivalentPrice(
                        equivalentPrice = equivalentPrice,
                        defaultEquivalentPriceType = equivalentPriceType ?: item.fontSize,
                        color = textColor,
                        isLeadingIcons = isLeadingIcons,
                    )
                }
            }
        }
    }
}

/**
 * Draws the progress stepper beside the description, using the same expand logic as the regular
 * layout but always in the primary text colour.
 */
@Composable
internal fun MissedPromotionItem(
    item: ProductPromotionItemUIModel,
    spinnerStyle: PromotionPresentationMode.Progression,
    onClick: (ItemPromotion) -> Unit,
    index: Int,
    modifier: Modifier = Modifier,
    equivalentPriceVisible: Boolean = false,
    equivalentPriceType: FontSize? = null,
) {
    Box {
        // The incoming modifier already carries a click handler and hidden semantics, and this
        // Column adds both again before laying out the stepper row.
        Column(
            modifier
                .clickable { onClick(item.promotion) }
                .semantics { hideFromAccessibility() },
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(SaltTheme.dimens.tinyGap),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PromotionItemSpinner(
                    style = spinnerStyle,
                )
                Column {
                    val more = item.promotion.longDescription
                    // Keyed on the long description, so a changed description collapses the text
                    // again.
                    var showFullPromotion by remember(more) { mutableStateOf(false) }
                    if (
                        !more.isNullOrBlank() && !showFullPromotion
                    ) {
                        ExpandableText(
                            more,
                            item.description,
                            promotionTextStyle(item.fontSize),
                            { showFullPromotion = true },
                        )
                    } else {
                        Text(
                            text = item.description,
                            style = promotionTextStyle(item.fontSize),
                            color = SaltTheme.colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = index,
                        )
                    }
                    val equivalentPrice = item.promotion.equivalentPrice
                    if (equivalentPrice != null) {
                        if (equivalentPriceVisible) {
                            // isLeadingIcons is not passed, so the price always starts at
                            // horizontalGap here.
                            PromotionEquivalentPrice(
                                equivalentPrice = equivalentPrice,
                                defaultEquivalentPriceType = equivalentPriceType ?: item.fontSize,
                                color = SaltTheme.colors.textPrimary,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Formats and indents one equivalent-price line beneath a promotion description.
 */
@Composable
internal fun PromotionEquivalentPrice(
    equivalentPrice: EquivalentPrice,
    defaultEquivalentPriceType: FontSize?,
    color: Color,
    isLeadingIcons: Boolean = false,
) {
    val density = LocalDensity.current
    // Read in sp to match the inline icon placeholder. Converting back to dp below then gives the
    // same width the icon takes inside the text.
    val iconSize = dimensionResource(R.dimen.promotion_icon_size).value.sp
    val leadingIconsSpace = SaltTheme.dimens.tinyGap.value.sp

    // Lines the price up with the title that follows the inline icon and its spacer
    val start = if (isLeadingIcons) {
        // For example, with a 16 sp icon and a 4 dp gap at font scale 1, start is 20 dp. At larger
        // font scales the indent grows along with the inline icon.
        with(density) { iconSize.toDp() + leadingIconsSpace.toDp() }
    } else {
        SaltTheme.dimens.horizontalGap
    }

    // With a total, the line reads the total, then a space, then the formatted unit price. Without
    // a total, only the unit price is shown.
    val amount = equivalentPrice.totalPrice
    val str = if (amount != null) {
        "$amount ${equivalentPrice.unitPriceFormatted}"
    } else {
        equivalentPrice.unitPriceFormatted
    }

    Text(
        text = str,
        modifier = Modifier.padding(start = start),
        color = color,
        style = promotionTextStyle(defaultEquivalentPriceType),
    )
}

/**
 * Shows the Lottie progress stepper for a Progression mode, recoloured with theme colours.
 */
@Composable
internal fun PromotionItemSpinner(
    style: PromotionPresentationMode.Progression,
) {
    // The colours are resolved to ARGB ints because SimpleColorFilter takes an int colour.
    val action500 = SaltTheme.colors.action500.toArgb()
    val secondary900 = SaltTheme.colors.secondary900.toArgb()
    val success500 = SaltTheme.colors.success500.toArgb()
    // Each dynamic property applies a colour filter to the layer named first in its key path. The
    // "**" wildcard also matches everything nested beneath that layer.
    ProgressStepper(
        numberOfSteps = style.numberOfSteps,
        currentStep = style.currentStep,
        stepperSize = style.size,
        dynamicProperties = rememberLottieDynamicProperties(
            rememberLottieDynamicProperty(
                LottieProperty.COLOR_FILTER,
                SimpleColorFilter(action500),
                "Action 500 fill",
                "**",
            ),
            rememberLottieDynamicProperty(
                LottieProperty.COLOR_FILTER,
                SimpleColorFilter(secondary900),
                "Secondary 900 fill",
                "**",
            ),
            rememberLottieDynamicProperty(
                LottieProperty.COLOR_FILTER,
                SimpleColorFilter(success500),
                "Success 500 fill",
                "**",
            ),
        ),
    )
}

/**
 * A fixed-size decorative icon, with no content description, for the collapsed Promotional row.
 */
@Composable
internal fun PromotionLeadingIcon(
    iconRes: Int,
    tint: Color,
) {
     Icon(
         painter = painterResource(iconRes),
         contentDescription = null,
         modifier = Modifier
             .size(dimensionResource(R.dimen.promotion_icon_size)),
         tint = tint,
     )
}

/**
 * Wraps an icon as inline text content, so it can sit inside an annotated string before the
 * description.
 */
@Composable
internal fun getInlineIcon(iconRes: Int, tint: Color): InlineTextContent {
    // The placeholder is square and sized in sp, so the icon scales with the text. TextCenter
    // centres it on the text line, and the Icon fills the placeholder.
    val iconSize = dimensionResource(R.dimen.promotion_icon_size).value.sp
    return InlineTextContent(
        placeholder = Placeholder(iconSize, iconSize, PlaceholderVerticalAlign.TextCenter),
    ) {
        Icon(painterResource(iconRes), null, Modifier.fillMaxSize(), tint = tint)
    }
}
