/*
 * Carries the display details of one product review impression as strings, read through getters
 * because every field is private.
 */
package com.renmero.mobile.android.service.analytics.events

data class ProductReviewImpressionEvent(
    private val productStarRating: String,
    private val sequence: String,
    private val submittedDate: String,
    private val hasResponseFromRetailer: String
) {
    fun getHasResponseFromRetailer(): String = hasResponseFromRetailer

    fun getProductStarRating(): String = productStarRating

    fun getSequence(): String = sequence

    fun getSubmittedDate(): String = submittedDate
}
