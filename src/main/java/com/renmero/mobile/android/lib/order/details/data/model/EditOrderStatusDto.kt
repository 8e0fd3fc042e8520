package com.renmero.mobile.android.lib.order.details.data.model

import kotlinx.serialization.Serializable

/**
 * The outcome of an order edit as the order API sends it; each maps to the basket's edit status of
 * the same name.
 */
@Serializable
enum class EditOrderStatusDto {
    SUCCESSFUL,
    NO_ACTION,
    WITH_CONFLICTS,
    ALL_WITH_CONFLICTS,
    NO_MERGE,
}
