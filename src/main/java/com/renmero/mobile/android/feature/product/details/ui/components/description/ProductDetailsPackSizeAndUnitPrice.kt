/*
 * Renders one line of detail text that joins a pack size with a unit price, and gives it a
 * matching spoken description. When an actual unit price is present, its formatted form takes the
 * unit price's place in the text. That form is struck through unless it equals the plain unit
 * price text. The composable emits nothing when the pack size, the unit price and the actual price
 * are all blank.
 */
package com.renmero.mobile.android.feature.product.details.ui.components.description

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.UnitPrice
import com.renmero.mobile.android.lib.product.ui.model.ProductUnitPriceUIModel
import com.renmero.mobile.android.salt.theme.SaltTheme

@Suppress("ComplexCondition", "ComplexMethod", "CyclomaticComplexMethod", "LongMethod")
@Composable
@JvmName("ProductDetailsPackSizeAndUnitPrice")
fun ProductDetailsPackSizeAndUnitPrice(
    packSize: String,
    unitPrice: ProductUnitPriceUIModel,
    useShortPackSizeValue: Boolean,
    unitPriceColor: Color,
    actualUnitPrice: UnitPrice? = null,
) {
    // A blank pack size becomes an empty string, so later isBlank checks treat it as absent.
    // Otherwise, the short flag decides whether the size is wrapped in the pack size format
    // resource.
    val packSizeString = if (packSize.isBlank()) {
        ""
    } else {
        if (useShortPackSizeValue) stringResource(ResourceIds.PACK_SIZE_FORMAT, packSize) else packSize
    }

    val actualUnitPriceString = actualUnitPrice?.price
    val shouldDisplayActualPrice = !actualUnitPriceString.isNullOrBlank()

    // The format resource is resolved on every composition, with an empty argument when there is
    // no actual price, but the result is only used when shouldDisplayActualPrice is true.
    val actualUnitPriceFormatted = stringResource(ResourceIds.ACTUAL_UNIT_PRICE_FORMAT, actualUnitPriceString.orEmpty())

    // Nothing to show
    if (packSizeString.isBlank() && unitPrice.price.isBlank() && actualUnitPrice?.price.isNullOrBlank()) return

    // Despite its name, this holds the styled price part of the text. The unitPriceColor applies
    // only to the plain unit price branch.
    val separator = if (shouldDisplayActualPrice && actualUnitPriceFormatted.isNotEmpty()) {
        buildAnnotatedString {
            withStyle(
                SpanStyle(
                    textDecoration = when (actualUnitPriceFormatted) {
                        unitPrice.price -> TextDecoration.None
                        else -> TextDecoration.LineThrough
                    },
                ),
            ) {
                append(actualUnitPriceFormatted)
            }
        }
    } else {
        buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = unitPriceColor,
                ),
            ) { append(unitPrice.price) }
        }
    }

    // Spoken description of the actual unit price, preferring its own content description
    val actualUnitPriceDescription = if (shouldDisplayActualPrice) {
        // Uses the raw actual price string when no accessibility text is supplied.
        actualUnitPrice?.accessibilityText ?: actualUnitPriceString
    } else {
        null
    }

    // The pack size comes first, followed by a comma and the price description. For example, pack
    // "500 g" with no actual price reads "500 g, " plus the unit price's content description.
    val semanticsText: String = when {
        packSizeString.isNotBlank() && unitPrice.price.isNotBlank() ->
            "$packSizeString, ${actualUnitPriceDescription ?: unitPrice.contentDescription}"

        packSizeString.isNotBlank() -> actualUnitPriceDescription?.let {
            "$packSizeString, $it"
        } ?: packSizeString

        // Reached only without a pack size, so the spoken text is the price description alone.
        unitPrice.price.isNotBlank() || actualUnitPriceDescription != null ->
            actualUnitPriceDescription ?: unitPrice.contentDescription.orEmpty()
        else -> ""
    }

    Text(
        text = buildAnnotatedString {
            if (packSizeString.isNotBlank()) {
                append(packSizeString)
            }
            if (shouldDisplayActualPrice && actualUnitPriceFormatted.isNotEmpty()) {
                // The space is added only when a pack size comes before the price.
                if (packSizeString.isNotBlank()) append(" ")
                append(separator)
            } else if (unitPrice.price.isNotBlank()) {
                if (packSizeString.isNotBlank()) append(" ")
                append(separator)
            }
        },
        style = SaltTheme.typography.detailText,
        modifier = Modifier.semantics {
            testTag = "product_details_product_size"
            contentDescription = semanticsText
        },
    )
}
