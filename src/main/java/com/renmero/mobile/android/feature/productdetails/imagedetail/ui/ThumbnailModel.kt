/*
 * Shows one image thumbnail in an Epoxy list. bind loads imageUrl into the holder's image, sets
 * the card stroke color from the selected flag, and sends card clicks to onItemClick with the
 * stored position. The holder finds its card and image views in bindView, and bind needs those
 * lateinit fields to be set first.
 */
package com.renmero.mobile.android.feature.productdetails.imagedetail.ui

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.card.MaterialCardView
import com.renmero.mobile.android.core.util.image.ImageLoader
import com.renmero.mobile.android.feature.productdetails.R

@EpoxyModelClass
abstract class ThumbnailModel : EpoxyModelWithHolder<ThumbnailModel.ImageViewHolder>() {

    @EpoxyAttribute
    var onItemClick: ((Int) -> Unit)? = null

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var imageUrl: String? = null

    /**
     * Defaults to NO_POSITION, so a model built without a position reports that value when
     * clicked.
     */
    @EpoxyAttribute
    var position: Int = RecyclerView.NO_POSITION

    override fun bind(holder: ImageViewHolder) {
        ImageLoader.load(imageUrl, holder.imageView)
        if (selected) {
            holder.cardView.strokeColor = ContextCompat.getColor(holder.cardView.context, R.color.thumbnail_selected_stroke)
        } else {
            holder.cardView.strokeColor = ContextCompat.getColor(holder.cardView.context, R.color.thumbnail_stroke)
        }
        // The listener is set again on every bind, so a reused view reports this model's position
        // and callback.
        holder.cardView.setOnClickListener { handleClick(it) }
    }

    private fun handleClick(view: View) {
        // Does nothing when onItemClick is null.
        onItemClick?.invoke(position)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_thumbnail
    }

    inner class ImageViewHolder : EpoxyHolder() {
        lateinit var cardView: MaterialCardView
        lateinit var imageView: ImageView

        override fun bindView(itemView: View) {
            cardView = itemView.findViewById(R.id.card_view)
            imageView = itemView.findViewById(R.id.image_view)
        }
    }
}
