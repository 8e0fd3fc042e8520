/*
 * Serializable object used as the type-safe navigation route for the image upload bottom sheet.
 */
package com.renmero.mobile.android.feature.product.reviews.write.upload.ui

import kotlinx.serialization.Serializable

@Serializable
internal object ReviewImageUploadDestination
