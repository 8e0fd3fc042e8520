/*
 * Holds banner text and a flag marking the banner as a success.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.model

data class ReceiptBannerUIModel(
    val text: String,
    val isSuccess: Boolean,
)
