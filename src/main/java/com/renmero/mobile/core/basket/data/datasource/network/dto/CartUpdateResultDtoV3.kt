/*
 * Deserializable payload carrying a light cart plus four nullable cart operation results;
 * toUpdateResult copies only those four results into a wrapper and leaves the cart out.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class CartUpdateResultDtoV3(
  val cart: LightCartDto,
  val selectionResult: CartUpdateOperationResultDto?,
  val unselectionResult: CartUpdateOperationResultDto?,
  val selectedQuantityResult: CartUpdateOperationResultDto?,
  val unselectedQuantityResult: CartUpdateOperationResultDto?,
) {

  /**
   * Nulls pass through unchanged, so a result absent from the payload stays null in the wrapper.
   */
  fun toUpdateResult(): CartUpdateOperationResultDtoWrapper {
    return CartUpdateOperationResultDtoWrapper(
        selectionResult = selectionResult,
        unselectionResult = unselectionResult,
        selectedQuantityResult = selectedQuantityResult,
        unselectedQuantityResult = unselectedQuantityResult,
    )
  }
}
