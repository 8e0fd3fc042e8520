package com.renmero.mobile.android.feature.pharmacyform.ui.model

/**
 * Where a product stands in the form: not handled yet, its questionnaire filled, or removed.
 */
enum class ProductStatus {
    NONE,
    FILLED,
    DELETED,
}
