/*
 * Carries a basket's buffer reservation messaging: modal content, card content, an optional
 * loyalty deposit card, and whether to show the modal while loading.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Per their SerialName annotations, modalContent and cardContent are read from the JSON keys modal
 * and card.
 */
@Serializable
@SerialName("com.renmero.mobile.core.basket.data.datasource.network.dto.BasketDto.BufferReservationMessageDto")
data class BufferReservationMessageDto(
    @SerialName("modal")
    val modalContent: ModalContent,
    @SerialName("card")
    val cardContent: CardContent,
    val loyaltyPaymentDepositReservationCard: CardContent?,
    val showModalOnLoading: Boolean
)
