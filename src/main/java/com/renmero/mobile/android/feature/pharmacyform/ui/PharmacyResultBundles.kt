/*
 * Encodes each checkout result as the Bundle returned through the fragment result API. Every
 * bundle carries pharmacy_result set to 0 or 1. Error bundles also say whether the error is
 * unknown.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import com.renmero.mobile.android.feature.pharmacyform.ui.model.CheckoutState

private const val ARG_UNKNOWN_ERROR = "pharmacy_unknown_error"
private const val ARG_WITH_MINIMUM_NOT_MET = "pharmacy_checkout_group_with_minimum_not_met"
private const val ARG_PHARMACY_FORM_RESULT = "pharmacy_form_result"
private const val ARG_PHARMACY_RESULT = "pharmacy_result"

/**
 * This is the only public entry point. buildResultBundle stays private.
 */
internal fun CheckoutState.CheckoutResult.toBundle(): Bundle = buildResultBundle(this)

private const val RESULT_SUCCESS = 0
private const val RESULT_ERROR = 1

/**
 * The when has no else branch, so it must cover every CheckoutResult subtype. For example,
 * BasketBelowMinimum with group G gives pharmacy_result=1, pharmacy_unknown_error=false and G
 * under the minimum-not-met key.
 */
private fun buildResultBundle(result: CheckoutState.CheckoutResult): Bundle = when (result) {
    is CheckoutState.CheckoutResult.Success -> bundleOf(
        ARG_PHARMACY_RESULT to RESULT_SUCCESS,
        ARG_PHARMACY_FORM_RESULT to result.fallbackMessage,
    )

    is CheckoutState.CheckoutResult.BasketError.BasketBelowMinimum -> bundleOf(
        ARG_PHARMACY_RESULT to RESULT_ERROR,
        ARG_UNKNOWN_ERROR to false,
        ARG_WITH_MINIMUM_NOT_MET to result.checkoutGroupType,
    )

    // This case is matched by equality. Its bundle holds no group type, only unknown_error=true.
    CheckoutState.CheckoutResult.BasketError.InitializationError -> bundleOf(
        ARG_PHARMACY_RESULT to RESULT_ERROR,
        ARG_UNKNOWN_ERROR to true,
    )
}
