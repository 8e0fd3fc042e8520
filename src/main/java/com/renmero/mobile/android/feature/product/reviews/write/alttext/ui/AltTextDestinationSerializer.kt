/*
 * Serializable route key for the alt-text screen's type-safe navigation destination.
 */
package com.renmero.mobile.android.feature.product.reviews.write.alttext.ui

import kotlinx.serialization.Serializable

@Serializable
object AltTextDestination
