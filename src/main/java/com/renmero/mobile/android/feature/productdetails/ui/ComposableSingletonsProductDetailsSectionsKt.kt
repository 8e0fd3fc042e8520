/*
 * Renders ProductDetailsSections with a hard-coded six-row nutrition table, each row a Table.Row
 * holding exactly three Cell values so the columns line up from header to footnote.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import androidx.compose.runtime.Composable
import com.renmero.mobile.android.core.common.domain.model.product.ProductDetailsSection

/**
 * Only the first row flags its cells with isHeader true; every later cell passes false, which
 * gives the preview one header row and five body rows.
 */
internal object ComposableSingletonsProductDetailsSectionsKt {
    /**
     * The per-250ml column is the per-100ml value times 2.5, for example 1.6kJ times 2.5 gives 4kJ
     * and 0.4kcal times 2.5 gives 1kcal, so the sample figures stay consistent.
     */
    val sectionsPreviewLambda = @Composable {
        // The third row leaves its first cell empty so the kcal figures read as a continuation of
        // the Energy row, and the last row pads two empty cells after the footnote text to keep
        // the three-cell width; the asterisk in the third header cell points to that footnote.
        ProductDetailsSections(
            sections = listOf(
                ProductDetailsSection.Table.Row(
                    listOf(
                        ProductDetailsSection.Table.Row.Cell("Typical Values", isHeader = true),
                        ProductDetailsSection.Table.Row.Cell("Per 100ml", isHeader = true),
                        ProductDetailsSection.Table.Row.Cell("Per 250ml (%*)", isHeader = true),
                    ),
                ),
                ProductDetailsSection.Table.Row(
                    listOf(
                        ProductDetailsSection.Table.Row.Cell("Energy", isHeader = false),
                        ProductDetailsSection.Table.Row.Cell("1.6kJ", isHeader = false),
                        ProductDetailsSection.Table.Row.Cell("4kJ", isHeader = false),
                    ),
                ),
                ProductDetailsSection.Table.Row(
                    listOf(
                        ProductDetailsSection.Table.Row.Cell("", isHeader = false),
                        ProductDetailsSection.Table.Row.Cell("0.4kcal", isHeader = false),
                        ProductDetailsSection.Table.Row.Cell("1kcal (0%)", isHeader = false),
                    ),
                ),
                ProductDetailsSection.Table.Row(
                    listOf(
                        ProductDetailsSection.Table.Row.Cell("Fat:", isHeader = false),
                        ProductDetailsSection.Table.Row.Cell("0g", isHeader = false),
                        ProductDetailsSection.Table.Row.Cell("0g (0%)", isHeader = false),
                    ),
                ),
                ProductDetailsSection.Table.Row(
                    listOf(
                        ProductDetailsSection.Table.Row.Cell("of which saturates:", isHeader = false),
                        ProductDetailsSection.Table.Row.Cell("0g", isHeader = false),
                        ProductDetailsSection.Table.Row.Cell("0g (0%)", isHeader = false),
                    ),
                ),
                ProductDetailsSection.Table.Row(
                    listOf(
                        ProductDetailsSection.Table.Row.Cell(
                            "*Reference intake of an average adult (8400kJ/2000kcal)",
                            isHeader = false,
                        ),
                        ProductDetailsSection.Table.Row.Cell("", isHeader = false),
                        ProductDetailsSection.Table.Row.Cell("", isHeader = false),
                    ),
                ),
            ),
        )
    }
}
