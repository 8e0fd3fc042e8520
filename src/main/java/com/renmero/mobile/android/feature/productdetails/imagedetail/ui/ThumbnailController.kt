/*
 * Renders the thumbnail row from a ThumbnailState with one model per URL. Each model has an
 * index-based id, is flagged selected when its index equals selectedItem, and is given the
 * index-taking click callback.
 */
package com.renmero.mobile.android.feature.productdetails.imagedetail.ui

import com.airbnb.epoxy.TypedEpoxyController

class ThumbnailController(
    private val onImageClick: (Int) -> Unit
) : TypedEpoxyController<ThumbnailState>() {

    override fun buildModels(thumbnailState: ThumbnailState) {
        thumbnailState.imageUrls.forEachIndexed { index, item ->
            add(
                ThumbnailModel_()
                    .id("thumbnail $index")
                    .imageUrl(item)
                    .position(index)
                    .selected(index == thumbnailState.selectedItem)
                    .onItemClick(onImageClick)
            )
        }
    }
}
