/*
 * Holds a modal's title and description for kotlinx.serialization.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.renmero.mobile.core.basket.data.datasource.network.dto.BasketDto.ModalContent")
data class ModalContent(
    val title: String,
    val description: String,
)
