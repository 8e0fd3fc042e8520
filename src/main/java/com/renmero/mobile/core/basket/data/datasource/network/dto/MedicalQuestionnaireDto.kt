/*
 * Serializable pair of strings, url and baseUrl, whose fixed serial name places it under BasketDto
 * rather than its own package path.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.renmero.mobile.core.basket.data.datasource.network.dto.BasketDto.MedicalQuestionnaireDto")
data class MedicalQuestionnaireDto(
  val url: String,
  val baseUrl: String,
)
