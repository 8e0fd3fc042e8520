/*
 * Holds the image URLs and the mutable index of the selected one.
 */
package com.renmero.mobile.android.feature.productdetails.imagedetail.ui

data class ThumbnailState(
    val imageUrls: List<String>,
    var selectedItem: Int
)
