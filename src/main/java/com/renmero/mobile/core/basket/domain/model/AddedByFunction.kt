package com.renmero.mobile.core.basket.domain.model

import kotlinx.serialization.Serializable

/** Which function of the app changed a basket line; sent by name with the basket update. */
@Serializable
enum class AddedByFunction {
    INPUT_QUANTITY,
    QUICK_ADD_REMOVED,
    REGULARS_REMOVE_ALL,
}
