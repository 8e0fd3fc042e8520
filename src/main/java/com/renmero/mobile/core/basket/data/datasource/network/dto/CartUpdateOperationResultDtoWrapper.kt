/*
 * Bundles four optional cart update results, one each for selection, unselection, selected
 * quantity and unselected quantity.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

internal data class CartUpdateOperationResultDtoWrapper(
    val selectionResult: CartUpdateOperationResultDto?,
    val unselectionResult: CartUpdateOperationResultDto?,
    val selectedQuantityResult: CartUpdateOperationResultDto?,
    val unselectedQuantityResult: CartUpdateOperationResultDto?,
)
