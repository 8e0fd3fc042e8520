package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class PromotionDto(
  val promotionId: String,
  val displayName: String,
  val selected: Boolean,
  val changeable: Boolean,
  val validityTime: ValidityTimeDto,
  val promotionCode: String?,
) {
  // Serialized, but left out of equals, hashCode and toString
  val unavailable: Boolean = !changeable && !selected
  /**
   * With changeable false, exactly one of unavailable and preselected is true; when changeable is
   * true, both are false.
   */
  val preselected: Boolean = !changeable && selected
}
