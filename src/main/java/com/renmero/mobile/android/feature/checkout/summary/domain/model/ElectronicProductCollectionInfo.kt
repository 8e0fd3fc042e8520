/*
 * Holds short and extended description texts with flags for display and expansion.
 */
package com.renmero.mobile.android.feature.checkout.summary.domain.model

data class ElectronicProductCollectionInfo(
    val shortDescription: String,
    val extendedDescription: String,
    val showShort: Boolean,
    val expandable: Boolean,
)
