package com.renmero.mobile.android.feature.product.reviews.write.ui.form

import kotlinx.serialization.Serializable

/** Type-safe navigation route for the write review form. */
@Serializable
object ReviewFormDestination
