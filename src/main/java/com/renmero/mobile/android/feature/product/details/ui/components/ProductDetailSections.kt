/*
 * Renders product detail sections, either free-text HTML details or tables, as standalone boxes or
 * as the bodies of an accordion, with screen-reader output shaped for tables. The stateful
 * accordion keeps the set of expanded section indices and passes it to the stateless overload. The
 * stateless overload maps each index to an accordion section and picks a body by section type. The
 * table renderer remembers the labels of the latest all-header row and appends them to the spoken
 * description of the data cells beneath. Two sample sections close the file.
 */
package com.renmero.mobile.android.feature.product.details.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.accessibility.AccessibilityText
import com.renmero.mobile.android.core.ui.HtmlText
import com.renmero.mobile.android.core.util.compatibility.SpannedTextConverter
import com.renmero.mobile.android.feature.product.details.domain.model.ProductSection
import com.renmero.mobile.android.feature.product.details.ui.ProductDetailsTags
import com.renmero.mobile.android.salt.components.accordion.SaltAccordion
import com.renmero.mobile.android.salt.components.accordion.section
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Shows a table section as a box holding a focusable heading-styled title followed by the table
 * rows, spaced by the theme's base space.
 */
@Composable
@Suppress("ComplexCondition")
internal fun ProductDetailsSectionTable(
    modifier: Modifier = Modifier,
    section: ProductSection.Table,
) {
    SaltBox(
        modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(SaltTheme.dimensions.baseSpace),
            modifier = Modifier,
        ) {
            Text(
                text = section.title,
                modifier = Modifier.focusable(true),
                style = SaltTheme.textStyles.heading5,
            )

            ProductDetailsTable(rows = section.rows)
        }
    }
}

/**
 * Lays out rows top to bottom with alternating backgrounds. Header rows are hidden from
 * accessibility. Each data row is a single focusable node whose cells describe themselves with the
 * matching header label, so a reader hears a value together with its column name.
 */
@Composable
@Suppress("ComplexCondition")
internal fun ProductDetailsTable(
    rows: List<ProductSection.Table.Row>,
) {
    Column {
        // Labels of the last header row, read out together with the cells below them
        val reference = mutableListOf<String>()
        // A row counts as a header only when it has cells and every one is a header; an empty row
        // or a row mixing header and data cells is treated as data.
        rows.forEachIndexed { index, row ->
            val isHeaderRow = row.cells.isNotEmpty() && row.cells.all { cell -> cell.isHeader }
            if (isHeaderRow) {
                // Clearing first means a later header row fully replaces the labels of an earlier
                // one. Asterisks are stripped, so "Per 250ml (%*)" is stored as "Per 250ml (%)".
                reference.clear()
                row.cells.forEach { cell ->
                    reference.add(cell.data.replace("*", ""))
                }
            }
            // Striping counts every row, header rows included: rows 0, 2, 4… get the default
            // background and odd rows keep none.
            val background =
                if (index % 2 == 0) {
                    SaltTheme.colors.backgroundDefault
                } else {
                    Color.Unspecified
                }
            Row(
                modifier =
                    Modifier
                        .background(background)
                        .then(
                            if (isHeaderRow) {
                                // Header rows leave the accessibility tree entirely because their
                                // labels are already spoken with each data cell below them.
                                Modifier.clearAndSetSemantics {}
                            } else {
                                // Merging descendants lets the row be focused and read as one unit
                                // built from its cells' descriptions.
                                Modifier.focusable(true).semantics(mergeDescendants = true) {}
                            },
                        ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // This inner index is the column position and shadows the row index; it selects
                // the header label, the alignment and the first-column rule.
                row.cells.forEachIndexed { index, cell ->
                    val textStyle =
                        if (cell.isHeader) {
                            SaltTheme.textStyles.label
                        } else {
                            SaltTheme.textStyles.detail
                        }
                    // Only strings made purely of digits get the digit spacing from
                    // AccessibilityText, so "1.6kJ" or "0g" pass through unchanged.
                    val data =
                        if (cell.data.isNumeric()) {
                            AccessibilityText.spaceAfterDigits(cell.data)
                        } else {
                            cell.data
                        }
                    // Null when no header row has been seen yet or when this row has more cells
                    // than the last header row.
                    val footnote = reference.getOrNull(index)
                    // Blank or "-" cells are silent. The first column and cells without a label
                    // read their data alone. Other cells read data then label, e.g. "1.6kJ" under
                    // "Per 100ml" becomes "1.6kJ Per 100ml. ".
                    val contentDescription =
                        if ((data.isBlank() || data.equals("-"))) {
                            ""
                        } else {
                            if (index == 0 || footnote == null) {
                                data
                            } else {
                                "$data $footnote. "
                            }
                        }
                    // The visible text stays the raw cell data while only the semantics carry the
                    // adjusted description. Equal weights split the row evenly, and only the first
                    // column is start-aligned.
                    Text(
                        text = cell.data,
                        modifier =
                            Modifier
                                .weight(1f)
                                .align(Alignment.CenterVertically)
                                .padding(dimensionResource(R.dimen.table_cell_padding))
                                .semantics { this.contentDescription = contentDescription },
                        textAlign = if (index == 0) TextAlign.Start else TextAlign.End,
                        style = textStyle,
                    )
                }
            }
        }
    }
}

/**
 * Stateful wrapper: owns which sections are open and reports every toggle to onSectionToggled with
 * the section, its index and the new state.
 */
@Composable
internal fun ProductDetailsSectionsAccordion(
    sections: List<ProductSection>,
    modifier: Modifier = Modifier,
    onSectionToggled: (section: ProductSection, index: Int, isExpanded: Boolean) -> Unit = { _, _, _ -> },
    isExpanded: Boolean = false,
) {
    // Saved across recreation and keyed on the section count, so a change in count resets
    // everything to collapsed, while a same-sized but different list keeps the old indices.
    val selected = rememberSaveable(sections.size) { mutableStateOf(setOf<Int>()) }

    // Each toggle assigns a new set, which is what triggers recomposition. Adding an index already
    // present or removing one that is absent leaves the set unchanged, but the callback still
    // fires.
    ProductDetailsSectionsAccordion(
        sections = sections,
        expandedSections = selected.value,
        onExpandChange = { index, expanded ->
            if (expanded) {
                selected.value += index
            } else {
                selected.value -= index
            }
            onSectionToggled(sections[index], index, expanded)
        },
        modifier = modifier,
        isExpanded = isExpanded,
    )
}

/**
 * Stateless variant: a section is open only if its index is in expandedSections, so callers must
 * update that set from onExpandChange or toggling has no visible effect.
 */
@Composable
internal fun ProductDetailsSectionsAccordion(
    sections: List<ProductSection>,
    expandedSections: Set<Int>,
    onExpandChange: (index: Int, isExpanded: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isExpanded: Boolean = false,
) {
    SaltAccordion(
        modifier = modifier,
    ) {
        sections.forEachIndexed { index, section ->
            this.section(
                title = section.title,
                expanded = index in expandedSections,
                onExpandChange = { expanded ->
                    onExpandChange(index, expanded)
                },
                modifier = Modifier.testTag(getRowDescription(index, section)),
            ) {
                // The when covers both section types. Table bodies omit their title because the
                // accordion header already shows it, and isExpanded reaches only detail bodies.
                when (section) {
                    is ProductSection.Detail -> {
                        ProductDetailsSectionDetailBody(
                            detail = section,
                            isExpanded = isExpanded,
                        )
                    }
                    is ProductSection.Table -> {
                        ProductDetailsTable(rows = section.rows)
                    }
                }
            }
        }
    }
}

/**
 * True only for a non-empty string whose every character is a digit under Char.isDigit; an empty
 * string is false, and signs, points or units make it false.
 */
private fun String.isNumeric(): Boolean {
    if (isNotEmpty()) {
        forEach { char ->
            if (!char.isDigit()) {
                return false
            }
        }
        return true
    }
    return false
}

/**
 * Picks the test tag by section type and position, so a detail and a table at the same index get
 * different tags.
 */
private fun getRowDescription(
    index: Int,
    section: ProductSection,
): String =
    when (section) {
        is ProductSection.Detail -> ProductDetailsTags.additionalDetailSectionTag(index)
        is ProductSection.Table -> ProductDetailsTags.additionalDetailTableTag(index)
    }

/**
 * Standalone detail section that fills the width and merges its descendants, so title and body are
 * read as one item.
 */
@Composable
@Suppress("ComplexCondition")
internal fun ProductDetailsSectionDetail(
    modifier: Modifier = Modifier,
    section: ProductSection.Detail,
    isExpanded: Boolean = false,
) {
    SaltBox(
        modifier
            .then(Modifier.fillMaxWidth())
            .semantics(mergeDescendants = true) { },
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(SaltTheme.dimensions.baseSpace),
        ) {
            Text(
                text = section.title,
                style = SaltTheme.textStyles.heading5,
            )
            ProductDetailsSectionDetailBody(detail = section, isExpanded = isExpanded)
        }
    }
}

/**
 * When isExpanded is true the HTML body is handed to HtmlText. Otherwise it is converted with
 * SpannedTextConverter.fromHtml and shown in a plain Text. Both paths use the detail text style.
 */
@Composable
internal fun ProductDetailsSectionDetailBody(
    detail: ProductSection.Detail,
    isExpanded: Boolean,
) {
    val textStyle = SaltTheme.textStyles.detail
    if (isExpanded) {
        HtmlText(detail.body, fontStyle = textStyle)
    } else {
        Text(
            text = SpannedTextConverter.fromHtml(detail.body),
            style = textStyle,
        )
    }
}

/**
 * Sample detail section, visible throughout the module, holding a title and a plain-text body.
 */
internal val warningSection =
    ProductSection.Detail(
        title = "Warning",
        body =
            "Despite all precautions taken at the factory, this can may contain life " +
                "fish. As any livestock, fish may byte, yell or eat your salad.",
    )

/**
 * Sample table: one all-header row of three labels, then data rows. The blank first cell on the
 * kcal row and the two empty cells on the footnote row produce empty descriptions, and the "%*"
 * label is read without its asterisk.
 */
private val nutritionSection =
    ProductSection.Table(
        title = "Nutrition Facts",
        rows =
            listOf(
                ProductSection.Table.Row(
                    listOf(
                        ProductSection.Table.Row.Cell(
                            "Typical Values",
                            true,
                        ),
                        ProductSection.Table.Row.Cell(
                            "Per 100ml",
                            true,
                        ),
                        ProductSection.Table.Row.Cell(
                            "Per 250ml (%*)",
                            true,
                        ),
                    ),
                ),
                ProductSection.Table.Row(
                    listOf(
                        ProductSection.Table.Row.Cell(
                            "Energy",
                            false,
                        ),
                        ProductSection.Table.Row.Cell(
                            "1.6kJ",
                            false,
                        ),
                        ProductSection.Table.Row.Cell(
                            "4kJ",
                            false,
                        ),
                    ),
                ),
                ProductSection.Table.Row(
                    listOf(
                        ProductSection.Table.Row.Cell(
                            "",
                            false,
                        ),
                        ProductSection.Table.Row.Cell(
                            "0.4kcal",
                            false,
                        ),
                        ProductSection.Table.Row.Cell(
                            "1kcal (0%)",
                            false,
                        ),
                    ),
                ),
                ProductSection.Table.Row(
                    listOf(
                        ProductSection.Table.Row.Cell(
                            "Fat:",
                            false,
                        ),
                        ProductSection.Table.Row.Cell(
                            "0g",
                            false,
                        ),
                        ProductSection.Table.Row.Cell(
                            "0g (0%)",
                            false,
                        ),
                    ),
                ),
                ProductSection.Table.Row(
                    listOf(
                        ProductSection.Table.Row.Cell(
                            "of which saturates:",
                            false,
                        ),
                        ProductSection.Table.Row.Cell(
                            "0g",
                            false,
                        ),
                        ProductSection.Table.Row.Cell(
                            "0g (0%)",
                            false,
                        ),
                    ),
                ),
                ProductSection.Table.Row(
                    listOf(
                        ProductSection.Table.Row.Cell(
                            "*Reference intake of an average adult (8400kJ/2000kcal)",
                            false,
                        ),
                        ProductSection.Table.Row.Cell(
                            "",
                            false,
                        ),
                        ProductSection.Table.Row.Cell(
                            "",
                            false,
                        ),
                    ),
                ),
            ),
    )
