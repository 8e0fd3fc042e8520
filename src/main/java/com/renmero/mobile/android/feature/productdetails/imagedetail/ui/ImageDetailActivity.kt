/*
 * Shows a full-screen image gallery for one product: start() packs the product reference, the
 * image references and the starting index into intent extras as strings, and the activity decodes
 * them lazily and hands them to a single ImageDetailFragment. The fragment is looked up by its
 * class-name tag first, so after a configuration change the restored instance is reused and the
 * extras are decoded only when a new fragment has to be built.
 */
package com.renmero.mobile.android.feature.productdetails.imagedetail.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.reference.ImageReference
import com.renmero.mobile.android.core.common.reference.RetailerProductReference
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.feature.productdetails.R
import com.renmero.mobile.android.service.analytics.events.PageViewEvent
import com.renmero.mobile.android.service.analytics.pagevieeventutil.PageViewEventProvider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageDetailActivity : Hilt_ImageDetailActivity(), PageViewEventProvider {

    /**
     * These lazy values need the extras written by start(): with no extras bundle the !! throws,
     * and a missing startingPosition reads as 0.
     */
    private val startingPosition: Int by lazy { intent.extras!!.getInt("startingPosition") }
    private val retailerProductId: RetailerProductReference by lazy {
        RetailerProductReference.deserialize(intent.extras!!["retailerProductId"] as String)
    }
    private val imageIds: List<ImageReference> by lazy {
        intent.extras!!.getStringArrayList("imageIds")!!.map { ImageReference.deserialize(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_details_image_detail)
        val toolbarTitle = getString(R.string.pdp_zoom_picture)
        bindToolbar(this, toolbarTitle, true)
        showImageDetailFragment()
    }

    private fun showImageDetailFragment() {
        // Reusing the tagged fragment keeps its saved page position, and replacing with the same
        // tag keeps a single instance in contentFragment.
        val fragment: Fragment = supportFragmentManager.findFragmentByTag(ImageDetailFragment::class.java.simpleName)
            ?: ImageDetailFragment.newInstance(startingPosition, retailerProductId, imageIds)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.contentFragment, fragment, ImageDetailFragment::class.java.simpleName)
            .commit()
    }

    override fun createPageViewEvent() = PageViewEvent(PageId.PRODUCT_IMAGE)

    companion object {

        fun start(from: Activity, startingPosition: Int, retailerProductId: RetailerProductReference, imageIds: List<ImageReference>) {
            val intent = Intent(from, ImageDetailActivity::class.java)
            // References travel as their toString() form and are rebuilt with deserialize() in the
            // lazy fields, so the two must round-trip.
            intent.putExtra("retailerProductId", retailerProductId.toString())
            intent.putExtra("startingPosition", startingPosition)
            intent.putStringArrayListExtra("imageIds", ArrayList(imageIds.map { it.toString() }))
            from.startActivity(intent)
        }
    }
}
