package com.renmero.mobile.android.feature.pharmacyform.ui.model

import com.renmero.mobile.android.lib.pharmacyform.domain.model.PharmacyProductItem

/**
 * A product of the form with its status; the view models update the status as the form goes on.
 */
data class ProductEntry(
    val product: PharmacyProductItem,
    var status: ProductStatus,
)
