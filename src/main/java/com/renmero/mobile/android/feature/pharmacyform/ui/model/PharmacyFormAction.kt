package com.renmero.mobile.android.feature.pharmacyform.ui.model

/**
 * What the form's view models do with the product: save the answers, ask to delete it, or mark it
 * ready to be integrated.
 */
enum class PharmacyFormAction {
    SAVE,
    DELETE_REQUEST,
    READY_TO_INTEGRATE,
}
