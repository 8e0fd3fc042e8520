/*
 * Supplies one pager page per image reference. Each image is loaded through ImageLoader at the
 * zoom dimension's pixel size, from the URL the provider builds for its id. When an onImageClick
 * callback is given, each bound image gets a listener that reports its position together with the
 * product and the full image list.
 */
package com.renmero.mobile.android.feature.productdetails.imagedetail.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.renmero.mobile.android.core.common.reference.ImageReference
import com.renmero.mobile.android.core.common.reference.RetailerProductReference
import com.renmero.mobile.android.core.util.image.ImageLoader
import com.renmero.mobile.android.feature.productdetails.R
import com.renmero.mobile.android.lib.product.domain.model.ProductImageRequest
import com.renmero.mobile.android.network.ImageUrlProvider

class ImagePagerAdapter(
    private val imageUrlProvider: ImageUrlProvider,
    private var retailerProductId: RetailerProductReference,
    private val imageReferences: List<ImageReference>,
    private val onImageClick: ((ProductImageRequest) -> Unit)? = null
) : RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder>() {

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val size = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.pdp_img_zoom_image_size)
        // This is built on every bind but used only by the click listener.
        val productImageRequest = ProductImageRequest(position, retailerProductId, imageReferences)
        ImageLoader.loadImage(
            imageUrlProvider.getUrl(imageReferences[position].id, size), holder.imageView
        )
        // onImageClick is fixed for the adapter's life, so either every holder gets a listener or
        // none does. Rebinding a recycled holder replaces its listener with one for the new
        // position.
        onImageClick?.let { onClick ->
            holder.imageView.setOnClickListener {
                onClick.invoke(productImageRequest)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product_details_image_detail, parent, false)
        return ImageViewHolder(view)
    }

    override fun getItemCount() = imageReferences.size

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val imageView: ImageView = itemView.findViewById(R.id.image)
    }
}
