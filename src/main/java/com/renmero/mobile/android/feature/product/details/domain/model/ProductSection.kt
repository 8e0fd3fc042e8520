/*
 * Models a titled product section as either a table whose row cells can be flagged as headers, or
 * a detail with a plain text body.
 */
package com.renmero.mobile.android.feature.product.details.domain.model

sealed interface ProductSection {

    val title: String

    data class Table(override val title: String, val rows: List<Row>) : ProductSection {

        data class Row(val cells: List<Cell>) {

            data class Cell(val data: String, val isHeader: Boolean)
        }
    }

    data class Detail(override val title: String, val body: String) : ProductSection
}
