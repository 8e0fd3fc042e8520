package com.renmero.mobile.android.lib.order.details.data.model

import kotlinx.serialization.Serializable

/**
 * An item of a created refund request. Nothing reads its fields, so none are declared; the
 * decoder skips the item's keys.
 */
@Serializable
class RefundRequestedItemDto
