/*
 * Holds paging values: the next page number and the page size, each null when absent.
 */
package co.lorbemex.android.data.model

import co.lorbemex.android.commons.libs.uson.SerializedName

data class Pagination(
    @SerializedName("next_page") val nextPage: Int? = null,
    @SerializedName("per_page") val perPage: Int? = null
)
