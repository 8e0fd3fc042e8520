/*
 * One image's URL and optional caption, storable in a Bundle as a Parcelable or as JSON text.
 */
package com.renmero.mobile.android.feature.product.imagedetails.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ImageDetailsData(val url: String, val caption: String? = null) : Parcelable
