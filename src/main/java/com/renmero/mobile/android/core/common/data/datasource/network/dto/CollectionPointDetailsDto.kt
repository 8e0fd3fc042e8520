package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

/**
 * The collection point's instructions for a delivery: [text] is read only when [state] is
 * SUCCEEDED. Only text may be absent.
 */
@Serializable
data class CollectionPointDetailsDto(
    val state: State,
    val text: String? = null,
) {
    @Serializable
    enum class State {
        SUCCEEDED,
        FAILED,
    }
}
