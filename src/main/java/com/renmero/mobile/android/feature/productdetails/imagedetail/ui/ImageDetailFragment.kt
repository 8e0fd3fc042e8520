/*
 * Pairs a swipeable pager of zoomed product images with a row of thumbnails and keeps both on the
 * same index, held in currentPosition. Swiping fires the pager callback, which stores the new
 * index and re-marks the selected thumbnail. Tapping a thumbnail goes through setPosition, which
 * updates the index, the thumbnails and the pager. Arguments are read in onActivityCreated before
 * the pager and thumbnails are set up, and the current index is saved under the startingPosition
 * key so that a recreated fragment reopens on the page last shown.
 */
package com.renmero.mobile.android.feature.productdetails.imagedetail.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.renmero.mobile.android.core.common.reference.ImageReference
import com.renmero.mobile.android.core.common.reference.RetailerProductReference
import com.renmero.mobile.android.core.util.viewBinding
import com.renmero.mobile.android.feature.productdetails.R
import com.renmero.mobile.android.feature.productdetails.databinding.FragmentProductDetailsImageDetailBinding
import com.renmero.mobile.android.network.ImageUrlProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.properties.Delegates

@AndroidEntryPoint
class ImageDetailFragment : Hilt_ImageDetailFragment(R.layout.fragment_product_details_image_detail) {

    /**
     * Reading this before onActivityCreated assigns it throws an IllegalStateException.
     */
    private var currentPosition by Delegates.notNull<Int>()

    private val binding by viewBinding(FragmentProductDetailsImageDetailBinding::bind)

    private lateinit var imageIds: List<ImageReference>
    private lateinit var imagePagerAdapter: ImagePagerAdapter
    private lateinit var retailerProductId: RetailerProductReference
    private lateinit var thumbnailState: ThumbnailState
    private lateinit var thumbnailController: ThumbnailController

    @Inject
    lateinit var imageUrlProvider: ImageUrlProvider

    private fun onThumbnailClick(position: Int) {
        setPosition(position)
    }

    private fun onPageSelected(position: Int) {
        currentPosition = position
    }

    private fun updateThumbnailsPosition(position: Int) {
        updateThumbnailState(position)
    }

    fun createThumbnailState(selectedPosition: Int): ThumbnailState {
        return ThumbnailState(getThumbnailUrls(), selectedPosition)
    }

    /**
     * The URLs keep the order of imageIds, so thumbnail i matches pager page i, and each URL asks
     * for the thumbnail dimension in pixels.
     */
    fun getThumbnailUrls(): List<String> {
        val imageSize = resources.getDimensionPixelSize(R.dimen.pdp_img_zoom_thumbnail_size)
        return imageIds.map { imageUrlProvider.getUrl(it.id, imageSize) }
    }

    fun setPosition(position: Int) {
        currentPosition = position
        updateThumbnailState(position)
        // When the index differs from the page shown, moving the pager also fires onPageSelected,
        // which repeats the same index and thumbnail updates.
        binding.pager.currentItem = position
    }

    fun setupImagePager() {
        imagePagerAdapter = ImagePagerAdapter(imageUrlProvider, retailerProductId, imageIds)
        binding.pager.adapter = imagePagerAdapter
        binding.pager.setCurrentItem(currentPosition)
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                this@ImageDetailFragment.onPageSelected(position)
                updateThumbnailsPosition(position)
            }
        })
    }

    fun setupThumbnails() {
        // thumbnailState is built once, so the URL list is computed only here, and later
        // selections copy it with a new selectedItem. The controller and state must exist before
        // any page change reaches updateThumbnailState.
        thumbnailState = createThumbnailState(currentPosition)
        thumbnailController = ThumbnailController(::onThumbnailClick)
        thumbnailController.setData(thumbnailState)
        binding.recyclerView.setController(thumbnailController)
    }

    fun updateThumbnailState(position: Int) {
        thumbnailController.setData(thumbnailState.copy(selectedItem = position))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        currentPosition = arguments?.get("startingPosition") as Int
        retailerProductId = (arguments?.get("retailerProductId")) as RetailerProductReference
        imageIds = arguments?.get("imageIds") as List<ImageReference>
        // A saved position takes precedence over the starting position from the arguments
        currentPosition = savedInstanceState?.getInt("startingPosition") ?: currentPosition
        setupImagePager()
        setupThumbnails()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // For example, if the fragment opened at 0 and the user swiped to 3, then after rotation
        // the saved 3 overrides the argument 0.
        outState.putInt("startingPosition", currentPosition)
    }

    companion object {

        fun newInstance(startingPosition: Int, retailerProductId: RetailerProductReference, imageIds: List<ImageReference>): ImageDetailFragment {
            return ImageDetailFragment().apply {
                arguments = bundleOf(
                    "startingPosition" to startingPosition,
                    "retailerProductId" to retailerProductId,
                    "imageIds" to imageIds
                )
            }
        }
    }
}
