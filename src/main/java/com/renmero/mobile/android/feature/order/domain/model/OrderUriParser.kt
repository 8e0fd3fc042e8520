/*
 * Pulls an order reference from a URI's query string, reading the parameter name from a string
 * resource through the held Context.
 */
package com.renmero.mobile.android.feature.order.domain.model

import android.content.Context
import android.net.Uri
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.feature.order.R

class OrderUriParser(
    val context: Context?,
) {

    /**
     * A null URI, a null context or a missing parameter all give null.
     */
    fun parseOrderReference(uri: Uri?): OrderReference? =
        if (uri != null && context != null) {
            val orderId = uri.getQueryParameter(context.getString(R.string.order_reference_query_param))
            orderId?.let(::OrderReference)
        } else {
            null
        }
}
