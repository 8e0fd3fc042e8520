/*
 * Stateless serializable singleton, so kotlinx.serialization encodes it without any fields.
 */
package com.renmero.mobile.android.feature.product.reviews.details.ui

import kotlinx.serialization.Serializable

@Serializable
object ReviewDetailsScreen
