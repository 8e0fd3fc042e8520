/*
 * Serializable navigation route that carries which review image the action sheet acts on.
 */
package com.renmero.mobile.android.feature.product.reviews.write.imageaction.ui

import kotlinx.serialization.Serializable

@Serializable
public data class ImageActionDestination(
    val selectedImageIndex: Int,
)
