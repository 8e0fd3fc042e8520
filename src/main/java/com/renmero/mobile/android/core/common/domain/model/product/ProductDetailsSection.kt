package com.renmero.mobile.android.core.common.domain.model.product

/**
 * A section of the product details: a titled text, or a titled table whose cells each say
 * whether they are a header.
 */
sealed interface ProductDetailsSection {

    val title: String

    data class Detail(override val title: String, val content: String) : ProductDetailsSection

    data class Table(override val title: String, val rows: List<Row>) : ProductDetailsSection {

        data class Row(val cells: List<Cell>) {

            data class Cell(val text: String, val isHeader: Boolean)
        }
    }
}
