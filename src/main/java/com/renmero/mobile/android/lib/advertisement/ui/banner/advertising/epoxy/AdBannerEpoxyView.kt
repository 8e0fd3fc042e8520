/*
 * An Epoxy model view that shows one advertising banner image inside a card, with a separate
 * loading animation that can be shown or hidden. Hilt injects the image loader. setBannerData
 * first applies the optional max height and then starts the load. The load's completion lambda
 * reads whatever callback setCallback has stored at the moment the load finishes, not when it
 * started. Null margins or a null height leave the previously applied values in place.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.advertising.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.core.view.isVisible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImageSize
import com.renmero.mobile.android.core.common.ui.MarginValues
import com.renmero.mobile.android.lib.advertisement.R
import com.renmero.mobile.android.lib.advertisement.databinding.AdbannerEpoxyViewBinding
import com.renmero.mobile.android.lib.advertisement.ui.model.BannerImageData
import com.renmero.mobile.android.lib.advertisement.util.BannerImageLoader
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@ModelView
@AndroidEntryPoint
class AdBannerEpoxyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Hilt_AdBannerEpoxyView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var bannerImageLoader: BannerImageLoader

    // Invoked from the image loader's completion callback
    private var loadCallback: (() -> Unit)? = null

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this view
     * as soon as it is constructed.
     */
    private val binding: AdbannerEpoxyViewBinding = AdbannerEpoxyViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setProductsContentVisible(show: Boolean) {
        binding.cardView.isVisible = show
    }

    fun setLoadingVisible(show: Boolean) {
        binding.adAnimation.isVisible = show
    }

    fun setBannerClickListener(clickListener: View.OnClickListener?) {
        // A null listener only marks the image as not clickable; giving a listener makes the image
        // clickable again, because setOnClickListener does that.
        if (clickListener == null) {
            binding.adImage.isClickable = false
        } else {
            binding.adImage.setOnClickListener(clickListener)
        }
    }

    @ModelProp
    fun setBannerContentDescription(bannerContentDescription: CharSequence) {
        // An empty description falls back to the default string resource, so the image always has
        // some accessibility text.
        binding.adImage.contentDescription = bannerContentDescription.ifEmpty { context.getString(R.string.ad_banner_default_content_description) }
    }

    @ModelProp
    fun setBannerData(bannerData: BannerImageData) {
        setMaxBannerHeight(bannerData.maxHeightRes)
        with(bannerImageLoader) {
            if (bannerData.safeArea == null) {
                // The lambda reads loadCallback when the load completes, so a callback that is set
                // or cleared after the load starts still takes effect.
                load(this@AdBannerEpoxyView, binding.adImage, bannerData.imageUrl) { loadCallback?.invoke() }
            } else {
                loadWithArea(this@AdBannerEpoxyView, binding.adImage, bannerData.imageUrl, bannerData.safeArea ?: BannerImageSize(0, 0)) { loadCallback?.invoke() }
            }
        }
    }

    @ModelProp
    fun setMargins(margins: MarginValues?) {
        margins?.let {
            val layoutParams = binding.cardView.layoutParams as ViewGroup.MarginLayoutParams
            // Values are destructured in start, top, end, bottom order and then assigned to the
            // matching fields.
            val (marginStart, marginTop, marginEnd, marginBottom) = it.toPixelList(resources)
            layoutParams.marginStart = marginStart.toInt()
            layoutParams.marginEnd = marginEnd.toInt()
            layoutParams.topMargin = marginTop.toInt()
            layoutParams.bottomMargin = marginBottom.toInt()
        }
    }

    @ModelProp
    fun setMaxBannerHeight(@DimenRes heightRes: Int?) {
        heightRes?.let {
            val layoutParams = binding.adImage.layoutParams
            binding.adImage.maxHeight = context.resources.getDimensionPixelSize(it)
            // Setting the same params object again requests a new layout pass, so the new
            // maxHeight applies to a view that is already laid out.
            binding.adImage.layoutParams = layoutParams
        }
    }

    /**
     * Null clears the callback, and completed loads then do nothing.
     */
    fun setCallback(callback: (() -> Unit)?) {
        loadCallback = callback
    }
}
