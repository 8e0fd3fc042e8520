package com.renmero.mobile.android.lib.order.details.data.model

import kotlinx.serialization.Serializable

/**
 * A promotion applied to the whole placed order. Nothing reads its fields, so none are declared;
 * the app's Json ignores the keys it does not know.
 */
@Serializable
class OrderLevelPromotionDto
