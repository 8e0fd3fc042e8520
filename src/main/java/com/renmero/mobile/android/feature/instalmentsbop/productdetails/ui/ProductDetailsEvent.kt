/*
 * One-off UI events from product details; a link click carries a nullable URL.
 */
package com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui

sealed class ProductDetailsEvent {

    data class LinkTextClickedEvent(
        val linkUrl: String?,
    ) : ProductDetailsEvent()
}
