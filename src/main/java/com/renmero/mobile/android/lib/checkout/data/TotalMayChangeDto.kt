package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Serializable

/**
 * dto used for deserialisation of modal which contains info about total value possibly changing
 * @property modalTitle modal title
 * @property modalDescription modal description
 * @property text text about the total possibly changing
 */
@Serializable
data class TotalMayChangeDto(
    val modalTitle: String,
    val modalDescription: String,
    val text: String
)
